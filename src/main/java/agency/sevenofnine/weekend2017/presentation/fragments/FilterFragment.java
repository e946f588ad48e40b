/*
 * Lists the stages for one schedule day and returns the chosen stage to the hosting activity as
 * its result. newInstance stores a day index and the currently selected stage id in the arguments,
 * and onCreate reads them back. onCreateView binds the views and asks the presenter for the stages
 * between that day's start and end timestamps. The presenter answers through onStages, which
 * builds a FilterAdapter. The adapter calls filter with a stage id, which finishes the activity
 * with that id; the close button finishes it with result 0.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.FilterContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.FilterPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.Constants;
import agency.sevenofnine.weekend2017.presentation.views.adapters.FilterAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.FilterCommunicator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

public class FilterFragment extends BaseFragment<FilterContract.Presenter> implements
        FilterContract.View,
        FilterCommunicator {
    public static final String TAG = FilterFragment.class.getSimpleName();

    public static FilterFragment newInstance(int day, long stageId) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putInt("key_day_index", day);
        args.putLong("key_stage_id", stageId);
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.recyclerview_stages) public RecyclerView recyclerView;

    /**
     * Defaults used when the arguments or a key are missing: day 1 and stage id -1.
     */
    private int day = 1;
    private long stageId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        // getArguments() is null when the fragment was not created through newInstance, and then
        // both defaults stay in place.
        Optional.ofNullable(getArguments()).ifPresent(bundle -> {
            if (bundle.containsKey("key_day_index")) day = bundle.getInt("key_day_index", 1);
            if (bundle.containsKey("key_stage_id")) stageId = bundle.getLong("key_stage_id", -1);
        });

        presenter = new FilterPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        bind(this, v);

        reloadLayout();
        setupRecyclerView();
        // The request is made after setupRecyclerView, so a result that arrives during this call
        // finds the list ready.
        stages(day);

        return v;
    }

    @OnClick(R.id.button_close)
    public void onCloseClicked() {
        // 0 equals Activity.RESULT_CANCELED, so the caller sees no selection and gets no extras.
        getActivity().setResult(0);
        getActivity().finish();
    }

    @Override public void showError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }

    @Override public void showLoading(boolean show) {

    }

    @Override
    public void onStages(ImmutableList<Stage> stages) {
        // The selected stage id and the day go to the adapter along with the stages; each call
        // replaces any earlier adapter.
        recyclerView.setAdapter(new FilterAdapter(getContext(), stages, stageId, this, day));
    }

    private void stages(int day) {
        presenter.stagesForDay(timestampsForDay(day));
    }

    /**
     * Maps day 1 and day 2 to their start and end pairs from Constants; any other day, such as 0
     * or 3, yields (0, 0).
     */
    private Pair<Long, Long> timestampsForDay(int day) {
        switch (day) {
            case 1:
                return Pair.create(Constants.SCHEDULE_DAY_1_START, Constants.SCHEDULE_DAY_1_END);

            case 2:
                return Pair.create(Constants.SCHEDULE_DAY_2_START, Constants.SCHEDULE_DAY_2_END);

            default:
                return Pair.create(0L, 0L);
        }
    }

    private void reloadLayout() {
        textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_filter_hr : R.string.label_filter_en));
    }

    private void setupRecyclerView() {
        // The list's size is treated as independent of its content, so content changes do not
        // trigger a re-measure.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_gray)));
    }

    @Override
    public void filter(long stageId) {
        Intent intent = new Intent();
        intent.putExtra("key_filter_selected_id", stageId);
        // -1 equals Activity.RESULT_OK; the chosen id travels in the key_filter_selected_id extra.
        getActivity().setResult(-1, intent);
        getActivity().finish();
    }
}
