/*
 * Shows forward and backward departures paired side by side: the list alternates between them, so
 * even positions use the left layout and odd positions the right. The constructor sorts each list
 * by timestamp and interleaves them with adjustItems, padding the shorter list with
 * Departure.EMPTY() so the pairs stay aligned. Binding hides padding rows and marks selected
 * departures with a yellow star and a bold time. Only departures not earlier than currentTimestamp
 * get a click listener, which logs a Firebase event and asks the ReminderCommunicator to toggle
 * the reminder. updateItem later swaps in the departure with the new selection and refreshes only
 * its position.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Departure;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.utils.kits.DateTimeKit;
import agency.sevenofnine.weekend2017.presentation.views.communicators.ReminderCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.DepartureViewHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import hr.apps.n982654.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * Adapter for the DepartureViewHolder
 */
public class TransportAdapter extends RecyclerView.Adapter<DepartureViewHolder> {
    // Tag
    private static final String TAG = "TransportAdapter";

    // Types
    private static int VIEW_TYPE_LEFT = 0;
    /**
     * Parity encodes the source list: left (0) is a forward departure and right (1) a backward
     * one.
     */
    private static int VIEW_TYPE_RIGHT = 1;

    // Fields
    private final Context context;
    private final LayoutInflater layoutInflater;
    private final ReminderCommunicator reminderCommunicator;
    /**
     * Departures with a timestamp below this value get no click listener; it is compared directly
     * with Departure.timestamp(), so it uses the same units.
     */
    private final long currentTimestamp;

    private ImmutableList<Departure> itemsAll = ImmutableList.of();

    private int forwardSize = 0;
    private int backwardSize = 0;

    public TransportAdapter(final Context context,
                            final ImmutableList<Departure> forward,
                            final ImmutableList<Departure> backward,
                            final ReminderCommunicator reminderCommunicator,
                            final long currentTimestamp) {
        // Initialize fields
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.reminderCommunicator = reminderCommunicator;
        this.currentTimestamp = currentTimestamp;

        // getItemId returns the position; this works because the list's order and length stay the
        // same after construction, and updateItem replaces items in place.
        setHasStableIds(true);

        // Adjust items for linking
        forwardSize = forward.size();
        backwardSize = backward.size();
        // Each list is sorted into a new list before pairing. Example: forward [f1,f2,f3] and
        // backward [b1] give [f1,b1,f2,EMPTY,f3,EMPTY].
        itemsAll = adjustItems(
                Stream.of(forward)
                        .sortBy(Departure::timestamp)
                        .collect(Collectors.toList()),
                Stream.of(backward)
                        .sortBy(Departure::timestamp)
                        .collect(Collectors.toList()));
    }

    @Override public DepartureViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new DepartureViewHolder(layoutInflater.inflate(
                viewType == VIEW_TYPE_LEFT ?
                        R.layout.item_departure_left : R.layout.item_departure_right,
                parent,
                false));
    }

    @Override public void onBindViewHolder(final DepartureViewHolder holder, final int position) {
        // Fetch data
        final Departure departure = itemsAll.get(position);

        // Padding entries are found by equality with EMPTY() and collapsed with GONE, so the empty
        // side of a pair takes no space.
        if (departure.equals(Departure.EMPTY())) {
            holder.rootLayout.setVisibility(View.GONE);
        } else {
            // A recycled holder may have been hidden for an empty item
            holder.rootLayout.setVisibility(View.VISIBLE);

            // Set image
            holder.imageViewStar.setImageResource(departure.selected() ?
                    R.drawable.vector_star_yellow :
                    R.drawable.vector_star_item);

            // Show first title
            if (position == 0 || position == 1) {
                // Positions 0 and 1 are the first forward and first backward departures, so each
                // column shows its line name and divider once, at the top.
                holder.textViewTitle.setText(departure.line());
                holder.textViewTitle.setVisibility(View.VISIBLE);
                holder.viewDivider.setVisibility(View.VISIBLE);
            } else {
                holder.textViewTitle.setVisibility(View.GONE);
                holder.viewDivider.setVisibility(View.GONE);
            }

            // Set bold font if selected
            CalligraphyUtils.applyFontToTextView(context, holder.textViewTime, departure.selected() ?
                    "fonts/OpenSans-Bold.ttf" : "fonts/OpenSans-Regular.ttf");

            // Set time
            holder.textViewTime
                    .setText(DateTimeKit.formatToHoursAndMinutes(departure.timestamp()));

            // Set listener
            if (departure.timestamp() >= currentTimestamp) {
                // Past departures are not clickable; a holder that is recycled has its old
                // listener cleared in onViewRecycled.
                holder.rootLayout.setOnClickListener(
                        view -> {
                            // Log Firebase event
                            FirebaseEventsHelper
                                    .Companion.getInstance().eventTransportFavorite(
                                    departure.id(), !departure.selected(), departure.timestamp());

                            // The negated flag makes the request a toggle; the adapter's own item
                            // changes only when updateItem is called.
                            reminderCommunicator
                                    .remind(departure.id(), !departure.selected());
                        });
            }
        }
    }

    /**
     * Resets the title, divider, font and star so a recycled holder does not keep the styling of
     * the departure it last showed.
     */
    @Override public void onViewRecycled(DepartureViewHolder holder) {
        // Clear listener
        holder.rootLayout.setOnClickListener(null);
        holder.textViewTitle.setVisibility(View.GONE);
        holder.textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.font_gray));
        CalligraphyUtils.applyFontToTextView(context, holder.textViewTime, "fonts/OpenSans-Regular.ttf");
        holder.viewDivider.setVisibility(View.GONE);
        holder.imageViewStar.setImageResource(R.drawable.vector_star_item);
        super.onViewRecycled(holder);
    }

    @Override public int getItemCount() {
        return itemsAll.size();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the interleaving in adjustItems: index 2k is forward departure k and index 2k+1
        // is backward departure k.
        return position % 2 == 0 ? VIEW_TYPE_LEFT : VIEW_TYPE_RIGHT;
    }

    /**
     * Finds the first departure whose id matches, ignoring case; if none matches, nothing changes
     * and no notification is sent.
     */
    public void updateItem(final String id, final boolean selected) {
        // Update list using list copy
        final Optional<IntPair<Departure>> itemOptional = Stream.of(itemsAll)
                .indexed()
                .filter(departureItem -> departureItem.getSecond().id().equalsIgnoreCase(id))
                .findFirst();

        if (itemOptional.isPresent()) {
            // itemsAll is immutable, so the change goes through a mutable copy that is turned back
            // into an ImmutableList.
            final ArrayList<Departure> copyList = Lists.newArrayList(this.itemsAll);
            // getFirst() is an int, so this removes by index, and the add puts the updated
            // departure back in the same slot, keeping the pairing and positions the same.
            copyList.remove(itemOptional.get().getFirst());
            copyList.add(itemOptional.get().getFirst(),
                    itemsAll.get(itemOptional.get().getFirst()).withSelected(selected));

            this.itemsAll = ImmutableList.copyOf(copyList);
            // Only the changed position is rebound, which redraws its star and font weight.
            notifyItemChanged(itemOptional.get().getFirst());
        }
    }

    /*
        PRIVATE METHODS
     */
    private ImmutableList<Departure> adjustItems(final List<Departure> forward,
                                                 final List<Departure> backward) {
        // Link two lists into pairs
        // If one list shorter, fill it with Departure.EMPTY() item
        final int size = Math.max(forward.size(), backward.size());

        // Each index adds exactly two entries, one forward and one backward, so the list ends up
        // exactly twice the longer input's length.
        final List<Departure> joined = new ArrayList<>(size * 2);
        Stream.range(0, size)
                .forEach(index -> {

                    if (index < forward.size()) {
                        joined.add(forward.get(index));
                    } else {
                        joined.add(Departure.EMPTY());
                    }

                    if (index < backward.size()) {
                        joined.add(backward.get(index));
                    } else {
                        joined.add(Departure.EMPTY());
                    }
                });

        return ImmutableList.copyOf(joined);
    }
}
