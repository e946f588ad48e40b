/*
 * RecyclerView row holder for a connection. It keeps the root layout, avatar, name, title and
 * status texts, and six contact buttons, all bound from the row view. The constructor hands the
 * view to RecyclerView.ViewHolder first, then ButterKnife fills the annotated fields, so every
 * field is ready once construction returns.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareImageButton;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ConnectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root_layout) public RelativeLayout rootLayout;
    @BindView(R.id.imageview_avatar) public AppCompatImageView imageViewAvatar;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.textview_status) public TextView textViewStatus;
    @BindView(R.id.button_linkedin) public SquareImageButton buttonLinkedIn;
    @BindView(R.id.button_twitter) public SquareImageButton buttonTwitter;
    @BindView(R.id.button_facebook) public SquareImageButton buttonFacebook;
    @BindView(R.id.button_phone) public SquareImageButton buttonPhone;
    @BindView(R.id.button_sms) public SquareImageButton buttonSMS;
    @BindView(R.id.button_email) public SquareImageButton buttonEmail;

    public ConnectionViewHolder(final View view) {
        super(view);
        // Every binding is required, so a row layout missing any of these ids or holding a view of
        // another type makes this call throw.
        ButterKnife.bind(this, view);
    }
}
