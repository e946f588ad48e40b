/*
 * Holds the views of one news row for a RecyclerView: source and avatar images, a handle with its
 * creation time, the body text and an attached image. The constructor binds all seven fields from
 * the inflated row before the adapter uses them.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_handle) public RelativeLayout layoutHandle;
    @BindView(R.id.imageview_source) public ImageView imageViewSource;
    @BindView(R.id.imageview_avatar) public ImageView imageViewAvatar;
    @BindView(R.id.textview_handle) public TextView textViewHandle;
    @BindView(R.id.textview_created) public TextView textViewCreated;
    @BindView(R.id.textview_text) public TextView textViewText;
    @BindView(R.id.imageview_image) public ImageView imageViewImage;

    public NewsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
