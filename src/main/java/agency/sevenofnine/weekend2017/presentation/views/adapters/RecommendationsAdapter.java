/*
 * Renders recommended lectures with a day and time span, a localized title, speakers, moderators
 * with their countries, an optional sponsor logo, a type icon, stages and a favorite star. A star
 * tap hands the lecture id and its current favorite flag to FavorCommunicator. updateItem swaps in
 * a copy of that lecture with the new flag and rebinds only its row. Binding only ever hides the
 * speakers and moderator views, and onViewRecycled makes them visible again, so a reused row
 * starts from the full layout.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.utils.kits.DateTimeKit;
import agency.sevenofnine.weekend2017.presentation.views.communicators.FavorCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.RecommendationViewHolder;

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
import com.annimon.stream.function.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

import java.util.List;

public class RecommendationsAdapter extends RecyclerView.Adapter<RecommendationViewHolder> {

    /**
     * Filled as day, start time, end time, giving text shaped like "day start - end".
     */
    private final String FORMAT_TIMESPAN = "%s %s - %s";
    /**
     * Produces "name (country)" for each moderator. The country comes from the hr or en field.
     */
    private final String FORMAT_MODERATOR = "%s (%s)";

    /**
     * Separator used when joining both the speaker names and the moderator entries.
     */
    private final String DELIMITER_SPEAKERS = ", ";

    /**
     * Replaced wholesale by updateItem, never changed in place.
     */
    private ImmutableList<Lecture> items = ImmutableList.of();

    private final Context context;
    private final FavorCommunicator favorCommunicator;
    private final LayoutInflater layoutInflater;

    public RecommendationsAdapter(Context context, ImmutableList<Lecture> items, FavorCommunicator favorCommunicator) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

        this.items = items;
        this.favorCommunicator = favorCommunicator;
    }

    @Override
    public RecommendationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendationViewHolder(layoutInflater.inflate(R.layout.item_lecture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendationViewHolder holder, int position) {
        final Lecture item = items.get(position);

        holder.textViewTimespan.setText(String.format(FORMAT_TIMESPAN, DateTimeKit.formatToDay(item.startTime()), DateTimeKit.formatToHoursAndMinutes(item.startTime()), DateTimeKit.formatToHoursAndMinutes(item.endTime())));
        holder.textViewTitle.setText(Weekend10App.language.equalsIgnoreCase("hr") ? item.titleHR() : item.titleEN());

        // Hidden when there are no speakers. The VISIBLE reset lives in onViewRecycled.
        if (item.speakers().isEmpty()) {
            holder.textViewSpeakers.setVisibility(View.GONE);
        } else {
            holder.textViewSpeakers.setText(TextUtils.join(DELIMITER_SPEAKERS, Stream.of(item.speakers()).map(Person::name).collect(Collectors.toList())));
        }

        if (item.moderators().isEmpty()) {
            holder.layoutModerator.setVisibility(View.GONE);
        } else {
            // The singular label is used for exactly one moderator and the plural for two or more,
            // followed by a colon in both cases.
            holder.textViewModeratorLabel.setText(String.format("%s:", item.moderators().size() == 1 ?
                    context.getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_lecture_moderator_hr : R.string.label_lecture_moderator_en) :
                    context.getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_lecture_moderators_hr : R.string.label_lecture_moderators_en)));
            holder.textViewModerator.setText(TextUtils.join(DELIMITER_SPEAKERS, Stream
                    .of(item.moderators())
                    .map(new Function<Person, String>() {
                        @Override
                        public String apply(Person person) {
                            return String.format(FORMAT_MODERATOR, person.name(), Weekend10App.language.equalsIgnoreCase("hr")
                                    ? person.countryHR() : person.countryEN());
                        }
                    })
                    .collect(Collectors.toList())));
        }

        // An empty sponsor hides the logo. Otherwise the sponsor value is a media path appended to
        // the remote base.
        if (TextUtils.isEmpty(item.sponsor())) {
            holder.hideLogo();
        } else {
            holder.showLogo();

            Picasso.with(context)
                    .load(String.format("%smedia/%s", "https://events.example/", item.sponsor()))
                    .fit()
                    .into(holder.imageLogo);

            // An empty sponsorWeb clears the listener, so a recycled row does not open the
            // previous sponsor's site.
            if (TextUtils.isEmpty(item.sponsorWeb())) {
                holder.imageLogo.setOnClickListener(null);
            } else {
                holder.imageLogo.setOnClickListener(view -> Router.openWebsite(context, item.sponsorWeb()));
            }
        }

        holder.setTypeIcon(item.type());

        holder.layoutStage.addStages(item.stage());

        // A tapped stage routes by that stage's own id.
        holder.layoutStage.setOnStageClickListener(stage -> Router.showStage(context, stage.id()));

        holder.buttonFavorite.setImageResource(item.favorite() ? R.drawable.vector_star_yellow : R.drawable.vector_star_item);
        // Passes the flag as it is in items now. The star changes only after updateItem replaces
        // the lecture and the row is rebound.
        holder.buttonFavorite.setOnClickListener(view -> favorCommunicator.favorUnfavor(item.id(), item.favorite()));

        holder.rootLayout.setOnClickListener(view -> Router.showLecture(context, item.id()));
    }

    @Override
    public void onViewRecycled(RecommendationViewHolder holder) {
        holder.textViewSpeakers.setVisibility(View.VISIBLE);
        holder.layoutModerator.setVisibility(View.VISIBLE);

        holder.buttonFavorite.setOnClickListener(null);
        // Resets the star to the unfavored icon before the next bind.
        holder.buttonFavorite.setImageResource(R.drawable.vector_star_item);

        holder.layoutStage.setOnClickListener(null);

        holder.rootLayout.setOnClickListener(null);

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: items [A, B, C] with B's id 42, updateItem(42, true) finds index 1, copies the
     * list, removes B, inserts B.withFavored(true) at 1 and notifies a change at 1. An unknown id
     * changes nothing. With duplicate ids, only the first match is updated.
     */
    public void updateItem(final long lectureId, boolean favored) {
        Optional<IntPair<Lecture>> pair = Stream
                .of(items)
                .indexed()
                .filter(value -> value.getSecond().id() == lectureId)
                .findFirst();

        if (pair.isPresent()) {
            final List<Lecture> temp = Lists.newArrayList(items);
            // Removes by index and reinserts the updated copy at the same index, so every other
            // row keeps its position.
            temp.remove((int) pair.get().getFirst());
            temp.add(pair.get().getFirst(), items.get((int) pair.get().getFirst()).withFavored(favored));

            // Stores a fresh immutable copy, because the current list cannot be modified.
            items = ImmutableList.copyOf(temp);

            notifyItemChanged(pair.get().getFirst());
        }
    }
}
