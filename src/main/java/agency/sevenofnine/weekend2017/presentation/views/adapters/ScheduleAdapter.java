/*
 * Renders lectures as schedule rows with a time span, localized title, speakers, moderators,
 * sponsor logo, stage chips, type icon and a favourite star. Rows for lectures whose English title
 * mentions lunch or coffee get no click action; all other rows log an event and open the lecture.
 * The favourite button hands the lecture id and its current flag to the FavorCommunicator, and
 * updateItem later swaps in the changed lecture and redraws just that row. Binding only hides the
 * speaker and moderator views, so onViewRecycled makes them visible again and clears listeners
 * before reuse.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.utils.kits.DateTimeKit;
import agency.sevenofnine.weekend2017.presentation.views.communicators.FavorCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.LectureViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

import java.util.ArrayList;

public class ScheduleAdapter extends RecyclerView.Adapter<LectureViewHolder> {

    /**
     * Day, start time and end time, used only in lists opened from a speaker, where lectures can
     * fall on different days.
     */
    private final String FORMAT_TIMESPAN = "%s %s - %s";

    private final Context context;
    private final LayoutInflater layoutInflater;
    private ImmutableList<Lecture> items = ImmutableList.of();

    private final FavorCommunicator favorCommunicator;

    /**
     * Picks the time span format: true puts the day in front of the hours.
     */
    private final boolean isFromSpeaker;

    /**
     * Leaves the list empty until setItems supplies lectures, and always uses the short time
     * format.
     */
    public ScheduleAdapter(Context context, FavorCommunicator favorCommunicator) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.favorCommunicator = favorCommunicator;

        isFromSpeaker = false;
    }

    public ScheduleAdapter(Context context, ImmutableList<Lecture> items, FavorCommunicator favorCommunicator, boolean isFromSpeaker) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.favorCommunicator = favorCommunicator;

        this.isFromSpeaker = isFromSpeaker;
    }

    @Override
    public LectureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LectureViewHolder(layoutInflater.inflate(R.layout.item_lecture, parent, false));
    }

    @Override
    public void onBindViewHolder(LectureViewHolder holder, int position) {
        Lecture lecture = items.get(position);

        if (isFromSpeaker) {
            holder.textViewTimespan.setText(String.format(
                    FORMAT_TIMESPAN,
                    DateTimeKit.formatToDay(lecture.startTime()),
                    DateTimeKit.formatToHoursAndMinutes(lecture.startTime()),
                    DateTimeKit.formatToHoursAndMinutes(lecture.endTime())
            ));
        } else {
            // A single day's list shows only hours and minutes, as start - end.
            holder.textViewTimespan.setText(String.format(
                    "%s - %s",
                    DateTimeKit.formatToHoursAndMinutes(lecture.startTime()),
                    DateTimeKit.formatToHoursAndMinutes(lecture.endTime())
            ));
        }

        holder.textViewTitle.setText(Weekend10App.language.equalsIgnoreCase("hr") ? lecture.titleHR() : lecture.titleEN());

        // Hidden only when there are neither speakers nor a sponsor; otherwise the speaker names
        // are joined with commas.
        if (lecture.speakers().isEmpty() && TextUtils.isEmpty(lecture.sponsor())) {
            holder.textViewSpeakers.setVisibility(View.GONE);
        } else {
            holder.textViewSpeakers.setText(
                    TextUtils.join(", ", Stream.of(lecture.speakers()).map(Person::name).collect(Collectors.toList()))
            );
        }

        if (lecture.moderators().isEmpty()) {
            holder.layoutModerator.setVisibility(View.GONE);
        } else {
            // Exactly one moderator takes the singular label and any other count the plural, each
            // in the current language and followed by a colon.
            holder.textViewModeratorLabel.setText(
                    String.format("%s:", lecture.moderators().size() == 1 ? context.getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_lecture_moderator_hr : R.string.label_lecture_moderator_en) : context.getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_lecture_moderators_hr : R.string.label_lecture_moderators_en))
            );
            // Each moderator appears as name (country), with the country in the current language,
            // and entries are joined by commas.
            holder.textViewModerator.setText(
                    TextUtils.join(", ", Stream.of(lecture.moderators()).map(moderator -> String.format("%s (%s)", moderator.name(), Weekend10App.language.equalsIgnoreCase("hr") ? moderator.countryHR() : moderator.countryEN())).collect(Collectors.toList()))
            );
        }

        if (TextUtils.isEmpty(lecture.sponsor())) {
            holder.hideLogo();
        } else {
            holder.showLogo();

            // The sponsor value is a media file name appended to the same media base URL used for
            // other images.
            Picasso.with(context).load(String.format("%smedia/%s", "https://conference-app.example/", lecture.sponsor())).fit().into(holder.imageLogo);

            // Without a sponsor website the logo gets no click handler, which also clears one left
            // from an earlier bind.
            if (TextUtils.isEmpty(lecture.sponsorWeb())) {
                holder.imageLogo.setOnClickListener(null);
            } else {
                holder.imageLogo.setOnClickListener(view -> Router.openWebsite(context, lecture.sponsorWeb()));
            }
        }

        holder.layoutStage.addStages(lecture.stage());

        // Only the English title is checked, lower-cased, so the match does not depend on the
        // display language.
        if (lecture.titleEN().toLowerCase().contains("lunch") || lecture.titleEN().toLowerCase().contains("coffee")) {
            holder.rootLayout.setOnClickListener(null);
        } else {
            holder.rootLayout.setOnClickListener(view -> {
                FirebaseEventsHelper.Companion.getInstance().lectureDetails(lecture.id());
                Router.showLecture(context, lecture.id());
            });
        }

        holder.setTypeIcon(lecture.type());

        holder.layoutStage.setOnStageClickListener(stage -> Router.showStage(context, stage.id()));

        holder.buttonFavorite.setImageResource(lecture.favorite() ? R.drawable.vector_star_yellow : R.drawable.vector_star_item);
        // Passes the flag as it was at bind time, while the analytics call receives its negation.
        // The star changes only when updateItem rebinds the row.
        holder.buttonFavorite.setOnClickListener(view -> {
            FirebaseEventsHelper.Companion.getInstance().lectureFavorites(!lecture.favorite(), lecture.id());
            favorCommunicator.favorUnfavor(lecture.id(), lecture.favorite());

        });
    }

    @Override
    public void onViewRecycled(LectureViewHolder holder) {

        // Bind only hides these two views, so they are restored here before the holder shows
        // another lecture.
        holder.textViewSpeakers.setVisibility(View.VISIBLE);
        holder.layoutModerator.setVisibility(View.VISIBLE);
        holder.buttonFavorite.setOnClickListener(null);
        holder.buttonFavorite.setImageResource(R.drawable.vector_star_item);
        holder.layoutStage.setOnClickListener(null);
        holder.rootLayout.setOnClickListener(null);

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ImmutableList<Lecture> getItems() {
        return items;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setItems(ImmutableList<Lecture> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void updateItem(long id, boolean favored) {
        // Pairs each lecture with its index and keeps the first one whose id matches; an unknown
        // id changes nothing.
        final Optional<IntPair<Lecture>> optional = Stream.of(items).indexed().filter(item -> item.getSecond().id() == id).findFirst();
        if (optional.isPresent()) {
            // The list is immutable, so it is copied, the lecture at the found index is replaced
            // by a copy carrying the new flag, and the result is frozen again. For id 7 at index
            // 2, only element 2 changes and notifyItemChanged(2) rebinds that row alone.
            ArrayList<Lecture> lectures = Lists.newArrayList(items);
            lectures.remove(optional.get().getFirst());
            lectures.add(optional.get().getFirst(), items.get(optional.get().getFirst()).withFavored(favored));
            items = ImmutableList.copyOf(lectures);
            notifyItemChanged(optional.get().getFirst());
        }
    }
}
