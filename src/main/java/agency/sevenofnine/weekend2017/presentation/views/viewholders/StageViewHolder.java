/*
 * Holds one RecyclerView row's views for a stage: icon, number, title and root layout, exposed as
 * public fields for an adapter to fill.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class StageViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.imageview_topup)
  public AppCompatImageView imageViewTopup;
  @BindView(R.id.root_layout)
  public RelativeLayout rootLayout;
  @BindView(R.id.textview_number)
  public TextView textViewNumber;
  @BindView(R.id.textview_title)
  public TextView textViewTitle;

  public StageViewHolder(View itemView) {
    super(itemView);
    // Binding here fills every annotated field before the holder is handed back to any caller.
    ButterKnife.bind(this, itemView);
  }
}
