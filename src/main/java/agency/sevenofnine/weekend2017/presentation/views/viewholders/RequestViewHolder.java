/*
 * Holds the views of one row in a sectioned request list. Only the title is required. The avatar,
 * name, status, divider, button row and the accept and decline buttons are marked nullable, so the
 * same holder also serves a layout that holds only a title. Callers must check those fields for
 * null before using them.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public class RequestViewHolder extends SectionedViewHolder {

    @BindView(R.id.textview_title) public TextView textViewTitle;
    @Nullable @BindView(R.id.imageview_avatar) public ImageView imageViewAvatar;
    @Nullable @BindView(R.id.textview_name) public TextView textViewName;
    @Nullable @BindView(R.id.textview_status) public TextView textViewStatus;
    @Nullable @BindView(R.id.view_divider) public View viewDivider;
    @Nullable @BindView(R.id.layout_buttons) public LinearLayout layoutButtons;
    @Nullable @BindView(R.id.button_decline) public Button buttonDecline;
    @Nullable @BindView(R.id.button_accept) public Button buttonAccept;

    public RequestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
