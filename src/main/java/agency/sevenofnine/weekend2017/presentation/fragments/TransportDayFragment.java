/*
 * Lists one day's departures for one transport type in a two-column grid. newInstance puts the
 * type and a day index in the arguments, and onCreate reads them and creates the presenter.
 * onCreateView binds the views, sets up the grid and asks the presenter for departures within that
 * day's time window. onDepartures splits the result by line into two lists and builds the adapter.
 * Reminder taps reach the presenter through remind, and the add and remove callbacks update the
 * adapter's items.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Departure;
import agency.sevenofnine.weekend2017.presentation.contracts.TransportDayContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.TransportDayPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.Constants;
import agency.sevenofnine.weekend2017.presentation.views.adapters.TransportAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.ReminderCommunicator;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTimeUtils;

public class TransportDayFragment extends BaseFragment<TransportDayContract.Presenter> implements TransportDayContract.View, ReminderCommunicator {

    private final static String TAG = "TransportDayFragment";

    /**
     * Used by both the grid layout manager and the divider decoration, so the two agree.
     */
    private final int COLUMN_COUNT = 2;
    /**
     * These are positions in the list of line groups, not line values: the group at index 1 is
     * shown as forward and the one at index 0 as backward.
     */
    private int TRANSPORT_DIRECTION_FORWARD = 1;
    private int TRANSPORT_DIRECTION_BACKWARD = 0;

    @BindView(R.id.recyclerview_transport)
    public RecyclerView recyclerViewTransport;

    private TransportAdapter transportAdapter;
    /**
     * The defaults apply when the arguments lack a key: "bus" and day 0.
     */
    private String type = "bus";
    private int day = 0;

    public static TransportDayFragment newInstance(String type, int day) {
        TransportDayFragment transportDayFragment = new TransportDayFragment();
        Bundle arguments = new Bundle();
        arguments.putString("key_transport_type", type);
        arguments.putInt("key_transport_day", day);
        transportDayFragment.setArguments(arguments);
        return transportDayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Optional.ofNullable(getArguments()).ifPresent(bundle -> {
            if (bundle.containsKey("key_transport_type")) {
                this.type = bundle.getString("key_transport_type", "bus");
            }
            if (bundle.containsKey("key_transport_day")) {
                this.day = bundle.getInt("key_transport_day", 0);
            }
        });
        presenter = new TransportDayPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_transport_day, container, false);

        bind(this, view);

        setupRecyclerView();

        day();

        return view;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showError(Throwable error) {
        Log.e(TAG, error.getMessage(), error);
    }

    @Override
    public void onDepartures(ImmutableList<Departure> departures) {
        // Each entry holds one distinct line value with its departures, and the two lines below
        // pick entries by their position in this list.
        List<? extends Map.Entry<?, List<Departure>>> groupedByLine = Stream.of(departures).groupBy(Departure::line).toList();

        // Forward needs at least two groups. With one group, forward is empty and that group
        // becomes backward. With zero groups, both lists are empty. Groups past index 1 are not
        // shown.
        ImmutableList<Departure> forwardDepartures = groupedByLine.size() <= TRANSPORT_DIRECTION_FORWARD ? ImmutableList.of() : ImmutableList.copyOf(groupedByLine.get(TRANSPORT_DIRECTION_FORWARD).getValue());
        ImmutableList<Departure> backwardDepartures = groupedByLine.size() > 0 ? ImmutableList.copyOf(groupedByLine.get(TRANSPORT_DIRECTION_BACKWARD).getValue()) : ImmutableList.of();

        // The current time is read once here from Joda's DateTimeUtils and handed to the adapter.
        transportAdapter = new TransportAdapter(getContext(), forwardDepartures, backwardDepartures, this, DateTimeUtils.currentTimeMillis());
        recyclerViewTransport.setAdapter(transportAdapter);

        // The grid divider is added only when the two lists hold at least two departures in total.
        if (forwardDepartures.size() + backwardDepartures.size() >= 2) {
            recyclerViewTransport.addItemDecoration(new GridDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent_horizontal), ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent_vertical), COLUMN_COUNT));
        }
    }

    @Override
    public void onReminderAdded(String key) {
        // Assumes onDepartures has already run; before that, transportAdapter is null.
        transportAdapter.updateItem(key, true);
    }

    @Override
    public void onReminderRemoved(String key) {
        transportAdapter.updateItem(key, false);
    }

    @Override
    public void remind(String key, boolean state) {
        // true asks the presenter to add a reminder for key, and false asks it to remove one.
        if (state) {
            presenter.addReminder(key);
        } else {
            presenter.removeReminder(key);
        }
    }

    private void day() {
        // interval holds the start and end timestamps for the selected day.
        Pair<Long, Long> interval = timestampsForDay(day);
        presenter.loadByTypeAndDay(type, interval);
    }

    private Pair<Long, Long> timestampsForDay(int day) {
        // Days 0 to 2 map to fixed constants, and any other day index gives the pair (0, 0).
        switch (day) {
            case 0: {
                return Pair.create(Constants.TRANSPORT_DAY_0_START, Constants.TRANSPORT_DAY_0_END);
            }
            case 1: {
                return Pair.create(Constants.TRANSPORT_DAY_1_START, Constants.TRANSPORT_DAY_1_END);
            }
            case 2: {
                return Pair.create(Constants.TRANSPORT_DAY_2_START, Constants.TRANSPORT_DAY_2_END);
            }
            default:
                return Pair.create(0L, 0L);
        }
    }

    private void setupRecyclerView() {
        // Fixed size is off, so the grid re-measures itself when its contents change.
        recyclerViewTransport.setHasFixedSize(false);
        recyclerViewTransport.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
    }
}
