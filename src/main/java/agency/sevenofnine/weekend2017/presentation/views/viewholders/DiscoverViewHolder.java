/*
 * RecyclerView row holder for a discoverable person, keeping the avatar, name, title and status
 * texts, and a request button. ButterKnife binds every annotated field from the row view right
 * after the ViewHolder superclass receives it.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DiscoverViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageview_avatar) public ImageView imageViewAvatar;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.textview_status) public TextView textViewStatus;
    @BindView(R.id.button_request) public ImageButton buttonRequest;

    public DiscoverViewHolder(final View itemView) {
        super(itemView);
        // All bindings are required, so a row layout missing any of these ids makes this call
        // throw.
        ButterKnife.bind(this, itemView);
    }
}
