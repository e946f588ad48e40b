/*
 * Holds the views of one location row for a RecyclerView: a thumbnail, a name and an address
 * inside a root layout. The constructor binds all four fields from the inflated row, so they can
 * be filled as soon as the holder exists.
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

public class LocationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_layout) public RelativeLayout rootLayout;
    @BindView(R.id.imageview_thumb) public ImageView imageViewThumb;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_address) public TextView textViewAddress;

    public LocationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
