/*
 * Holds the views of one recommended lecture row for a RecyclerView and adjusts its layout for
 * each item. It has the same fields as the lecture row plus the container that places the speakers
 * text beside the sponsor logo. showLogo and hideLogo rewrite the weights inside that container as
 * well as the logo's visibility. setTypeIcon picks a break icon from the lecture type text. Rows
 * are recycled, so each method resets every property it touches.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.presentation.views.widgets.StagesView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hr.apps.n982654.R;

public class RecommendationViewHolder extends RecyclerView.ViewHolder {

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
     * Container whose weights showLogo and hideLogo reassign; the logo holder and the speakers
     * text are its weighted children.
     */
    @BindView(R.id.item_lecture_speakers_and_logo) public LinearLayout layoutSpeakersAndLogo;
    @BindView(R.id.item_lecture_sponsor_logo_holder) public FrameLayout layoutLogoHolder;
    @BindView(R.id.item_lecture_sponsor_logo) public AppCompatImageView imageLogo;
    @BindView(R.id.item_lecture_type_icon) public AppCompatImageView imageType;

    public RecommendationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void showLogo()
    {
        layoutSpeakersAndLogo.setWeightSum(1f);
        layoutLogoHolder.setVisibility(View.VISIBLE);
        // A width of 0 plus weights makes the container split its width. With a weight sum of 1,
        // the logo gets 0.3 and the speakers text 0.7, so a 300 px row gives 90 px and 210 px.
        layoutLogoHolder.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f));
        textViewSpeakers.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f));
    }

    public void hideLogo()
    {
        layoutSpeakersAndLogo.setWeightSum(1f);
        layoutLogoHolder.setVisibility(View.GONE);
        layoutLogoHolder.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        // With the logo gone and weighted 0, the speakers text holds weight 1 of a sum of 1, so it
        // spreads over the width the hidden logo frees.
        textViewSpeakers.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Same rule as the lecture row: a case-insensitive substring match, coffee checked before
     * lunch, and any other text hides the icon. A null lecType throws.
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
