/*
 * Holds the views of one speaker tile for a RecyclerView: a SquareRelativeLayout root with an
 * avatar, a name and a job title. The constructor binds all four fields from the inflated tile, so
 * the adapter can fill them right after creating the holder.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareRelativeLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SpeakerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_root) public SquareRelativeLayout rootLayout;
    @BindView(R.id.imageview_avatar) public ImageView imageViewAvatar;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_job) public TextView textViewJob;

    public SpeakerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
