/*
 * Holds the views of one person card: avatar, moderator label, name and job. It extends nothing,
 * so the constructor only binds the five fields from the given view and keeps no reference to that
 * view itself.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareImageView;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PersonViewHolder {

    @BindView(R.id.layout_root) public CardView rootLayout;
    @BindView(R.id.imageview_avatar) public SquareImageView imageViewAvatar;
    @BindView(R.id.textview_moderator_label) public TextView textViewModeratorLabel;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_job) public TextView textViewJob;

    public PersonViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
