/*
 * RecyclerView holder shared by info layouts that contain different views. Only the background
 * image and title are required. The square root, rectangular top-up root, top-up icon, subtitle
 * and like-us image are @Nullable and stay null when the inflated layout lacks them.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.RectangleRelativeLayout;
import agency.sevenofnine.weekend2017.presentation.views.SquareRelativeLayout;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class InfoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Callers must null-check this field and the other optional ones, because a layout may contain
     * any subset of them.
     */
    @Nullable @BindView(R.id.layout_root) public SquareRelativeLayout rootLayout;
    @Nullable @BindView(R.id.layout_root_topup) public RectangleRelativeLayout rootLayoutTopup;
    @Nullable @BindView(R.id.top_up_icon) public ImageView topUpIcon;
    @BindView(R.id.imageview_background) public ImageView imageViewBackground;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @Nullable @BindView(R.id.textview_subtitle) public TextView textViewSubtitle;
    @Nullable @BindView(R.id.imageview_likeus) public ImageView imageViewLikeus;

    public InfoViewHolder(final View itemView) {
        super(itemView);
        // Optional fields are skipped silently, but a missing background or title makes this call
        // throw.
        ButterKnife.bind(this, itemView);
    }
}
