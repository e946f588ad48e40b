/*
 * RecyclerView row holder for a departure entry, keeping the root layout, a divider, title and
 * time texts, and a star image. The view goes to the ViewHolder superclass first, then ButterKnife
 * binds each annotated field from it.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DepartureViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_root) public LinearLayout rootLayout;
    @BindView(R.id.view_divider) public View viewDivider;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.textview_time) public TextView textViewTime;
    @BindView(R.id.imageview_star) public ImageView imageViewStar;

    public DepartureViewHolder(final View view) {
        super(view);
        // All five bindings are required, so a layout without one of these ids throws here.
        ButterKnife.bind(this, view);
    }
}
