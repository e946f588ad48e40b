/*
 * Shows one stage picked by id. newInstance puts the id in the arguments, and onCreate reads it
 * back and creates the presenter. onCreateView binds the views, sets up a two-column grid and asks
 * the presenter for stages. The presenter answers through onStages, which keeps the list, gives it
 * to a StageAdapter together with the selected id, and fills the title and background for the
 * matching stage. show can later switch to any other stage in the same list.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.StageContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.StagePresenter;
import agency.sevenofnine.weekend2017.presentation.views.adapters.StageAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.StageCommunicator;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridBottomOffsetItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridTopOffsetItemDecoration;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class StageFragment extends BaseFragment<StageContract.Presenter> implements StageContract.View, StageCommunicator {

    public static final String TAG = "StageFragment";

    private final int COLUMN_COUNT = 2;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textview_title)
    public TextView textViewTitle;
    @BindView(R.id.imageview_map_background)
    public ImageView imageViewBackground;
    @BindView(R.id.recyclerview_stages)
    public RecyclerView recyclerView;

    /**
     * -1 means no id was given, and then no stage matches unless one really has id -1.
     */
    private long stageId = -1L;
    /**
     * Starts empty, so a call to show before onStages finds nothing instead of failing.
     */
    private ImmutableList<Stage> stages = ImmutableList.of();

    public static StageFragment newInstance(long stageId) {
        StageFragment stageFragment = new StageFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("key_stage_id", stageId);
        stageFragment.setArguments(arguments);
        return stageFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        Optional.ofNullable(getArguments()).ifPresent(bundle -> {
            if (bundle.containsKey("key_stage_id")) {
                // If the key is absent, stageId keeps its default of -1.
                stageId = bundle.getLong("key_stage_id", -1L);
            }
        });
        presenter = new StagePresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_stage, container, false);

        // Views must be bound before setupRecyclerView and the presenter call, because both use
        // recyclerView.
        bind(this, view);

        setupRecyclerView();

        // The result comes back through onStages, or through showError on failure.
        presenter.stages();

        return view;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showError(Throwable error) {
        // Errors are only logged, and the screen stays as it was.
        Log.e(TAG, error.getMessage(), error);
    }

    @Override
    public void onStages(ImmutableList<Stage> stages) {
        this.stages = stages;
        // Each call builds a new adapter, which replaces any earlier list.
        recyclerView.setAdapter(new StageAdapter(getContext(), stages, this, stageId));
        // Runs after the list has been stored, so the lookup searches the fresh stages.
        show(stageId);
    }

    @OnClick(R.id.button_close)
    public void onCloseClicked() {
        // Closing ends the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false));
        // The top and bottom offset decorations get the same COLUMN_COUNT as the layout manager,
        // so they agree on the two-column grid.
        recyclerView.addItemDecoration(new GridTopOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_xsmall), COLUMN_COUNT));
        recyclerView.addItemDecoration(new GridBottomOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_xsmall), COLUMN_COUNT));
    }

    @Override
    public void show(long stageId) {
        // An unknown id leaves the title and image unchanged, for example the default -1.
        findStageOptionalById(stageId).ifPresent(this::populate);
    }

    private void populate(Stage stage) {
        // Any casing of "hr" picks the Croatian name, and every other language value gets the
        // English one.
        textViewTitle.setText(Weekend10App.language.equalsIgnoreCase("hr") ? stage.nameHR() : stage.nameEN());

        // The [id] placeholder is replaced with getURL's result, so stage number 3 gives
        // hall_3.png and number 200 gives hall_wc.png.
        String  url = "https://festival-assets.example/static/hall_[id].png".replace("[id]", getURL(stage));
        Picasso.with(requireContext()).load(url).into(imageViewBackground);
    }

    // Image id of the stage: special halls use a name, the rest their number
    private String getURL(Stage stage){
        if(stage.number() == 200){
            return "wc";
        }

        if(stage.number() == 100){
            return "topup";
        }

        return String.valueOf(stage.number());
    }

    private com.annimon.stream.Optional<Stage> findStageOptionalById(long stageId) {
        // The search is a linear scan, and if ids repeat the first matching stage wins.
        return Stream.of(stages)
                .filter(stage -> stage.id() == stageId)
                .findFirst();
    }
}
