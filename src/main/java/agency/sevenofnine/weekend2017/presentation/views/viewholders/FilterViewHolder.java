/*
 * RecyclerView row holder for a filter option, keeping the root layout, a title and a check image.
 * The view goes to the superclass first, then ButterKnife binds the three fields.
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

public class FilterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root_layout) public RelativeLayout rootLayout;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.imageview_check) public ImageView imageViewCheck;

    public FilterViewHolder(final View view) {
        super(view);
        // Each binding is required, so a layout without one of these ids throws here.
        ButterKnife.bind(this, view);
    }
}
