/*
 * Holds the views of one lecture row in a RecyclerView list and adjusts them for each item. The
 * constructor binds every annotated field to its child view in the inflated row, so the fields are
 * ready before any other method runs. showLogo and hideLogo toggle the sponsor logo holder.
 * setTypeIcon picks a break icon from the lecture type text. Rows are recycled, so each method
 * sets visibility in every branch rather than relying on the state left by a previous item.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.presentation.views.widgets.StagesView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hr.apps.n982654.R;

public class LectureViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_layout) public LinearLayout rootLayout;
    @BindView(R.id.textview_timespan) public TextView textViewTimespan;
    @BindView(R.id.button_favorite) public ImageButton buttonFavorite;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.textview_speakers) public TextView textViewSpeakers;
    @BindView(R.id.layout_moderator) public LinearLayout layoutModerator;
    @BindView(R.id.textview_moderator_label) public TextView textViewModeratorLabel;
    @BindView(R.id.textview_moderator) public TextView textViewModerator;
    @BindView(R.id.stages_view) public StagesView layoutStage;

    /**
     * Sponsor logo area. Only the holder's visibility is changed here; imageLogo is left for
     * callers to fill.
     */
    @BindView(R.id.item_lecture_sponsor_logo_holder) public FrameLayout layoutLogoHolder;
    @BindView(R.id.item_lecture_sponsor_logo) public AppCompatImageView imageLogo;
    @BindView(R.id.item_lecture_type_icon) public AppCompatImageView imageType;

    public LectureViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void showLogo()
    {
        layoutLogoHolder.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the holder takes no space in the row when there is no logo.
     */
    public void hideLogo()
    {
        layoutLogoHolder.setVisibility(View.GONE);
    }

    /**
     * Matches by case-insensitive substring and checks coffee before lunch, so "Lunch and Coffee"
     * shows the coffee icon. Any other text hides the icon. lecType must not be null, because
     * toLowerCase is called on it.
     */
    public void setTypeIcon(String lecType)
    {
        if(lecType.toLowerCase().contains("coffee")) {
            imageType.setVisibility(View.VISIBLE);
            imageType.setImageResource(R.drawable.ic_coffee);
        }
        else if(lecType.toLowerCase().contains("lunch")) {
            imageType.setVisibility(View.VISIBLE);
            imageType.setImageResource(R.drawable.ic_lunch);
        }
        else {
            imageType.setVisibility(View.GONE);
        }
    }
}
