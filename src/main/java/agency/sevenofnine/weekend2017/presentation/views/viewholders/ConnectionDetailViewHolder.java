/*
 * Holds the views of a connection detail layout: a close button, avatar, three text fields and six
 * contact buttons, so callers can fill them without repeated lookups. This is a plain holder, not
 * a RecyclerView.ViewHolder, and its constructor binds every annotated field from the given view
 * through ButterKnife.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareImageButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ConnectionDetailViewHolder {
    @BindView(R.id.button_close) public SquareImageButton buttonClose;
    @BindView(R.id.imageview_avatar) public ImageView imageViewAvatar;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.textview_status) public TextView textViewStatus;
    @BindView(R.id.button_linkedin) public SquareImageButton buttonLinkedIn;
    @BindView(R.id.button_twitter) public SquareImageButton buttonTwitter;
    @BindView(R.id.button_facebook) public SquareImageButton buttonFacebook;
    @BindView(R.id.button_phone) public SquareImageButton buttonPhone;
    @BindView(R.id.button_sms) public SquareImageButton buttonSMS;
    @BindView(R.id.button_email) public SquareImageButton buttonEmail;

    public ConnectionDetailViewHolder(final View view) {
        // All bindings here are required, so the call throws at runtime if any id is missing from
        // the view's hierarchy or maps to a view of the wrong type.
        ButterKnife.bind(this, view);
    }
}
