/*
 * Shows the info tiles from InfoPresenter in a grid and turns a tile's id into a navigation
 * action. The presenter is created in onCreate and asked for tiles once the view is bound. It
 * answers through onInfo, which keeps the list and builds the adapter. The adapter then calls back
 * into openById, with this fragment as its communicator.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Info;
import agency.sevenofnine.weekend2017.presentation.contracts.InfoContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.InfoPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.adapters.InfoAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.InfoCommunicator;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

/**
 * The info tab: a two-column grid of tiles, each opening the screen it stands for.
 */
public class InfoFragment extends BaseFragment<InfoContract.Presenter> implements InfoContract.View, InfoCommunicator {

    public static final String TAG = InfoFragment.class.getSimpleName();

    /**
     * Two spans per row; the banner position below takes both.
     */
    private final int COLUMN_COUNT = 2;

    @BindView(R.id.recyclerview_info) public RecyclerView recyclerViewInfo;

    /**
     * Empty until onInfo arrives, so a tile opened before then still navigates but logs no
     * analytics event.
     */
    private ImmutableList<Info> info = ImmutableList.of();

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView asks it for tiles.
        presenter = new InfoPresenter(getContext(), this);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        super.bind(this, view);

        setupRecyclerView();

        presenter.info();

        return view;
    }

    @Override public void showError(final Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }

    @Override public void showLoading(final boolean isLoading) {

    }

    @Override public void onInfo(final ImmutableList<Info> info) {
        // Kept so that openById can find a tile's English name for analytics.
        this.info = info;
        recyclerViewInfo.setAdapter(new InfoAdapter(getContext(), info, this));
    }

    @Override public void openById(final long id) {
        // Logs the English name of the first tile with this id; if no tile matches, nothing is
        // logged.
        Stream.of(info)
                .filter(item -> item.id() == id)
                .findFirst()
                .ifPresent(item -> FirebaseEventsHelper.Companion.getInstance().eventInfo(item.nameEN()));

        // The id is narrowed to int for the switch; ids outside 1 to 10 do nothing beyond the
        // analytics event.
        switch ((int) id) {
            case 1:
                Router.showStage(getContext(), 13);
                break;
            case 2:
                Router.showTransport(getContext(), "boat");
                break;
            case 3:
                Router.showTransport(getContext(), "bus");
                break;
            case 4:
                Router.showNews(getContext());
                break;
            case 5:
                Router.openWeb(getContext());
                break;
            case 6:
                // Swaps recommendations into the nested container, in the fragment manager that
                // holds this fragment, and puts the change on the back stack so Back returns to
                // the grid.
                getFragmentManager().beginTransaction()
                        .replace(agency.sevenofnine.weekend2017.R.id.nested_fragment_container, RecommendationsFragment.newInstance(), RecommendationsFragment.TAG)
                        .addToBackStack(RecommendationsFragment.TAG)
                        .commit();
                break;
            case 7:
            case 8:
            case 9:
                // The tile id itself is passed on as the location type.
                Router.showLocations(getContext(), (int) id);
                break;
            case 10:
                Router.openRadio(getContext());
                break;
        }
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        // Position 6 is the full-width banner
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(final int position) {
                // Example: positions 0 to 5 fill three rows of two, position 6 fills the fourth
                // row alone, and positions from 7 onward pair up again.
                return position == 6 ? COLUMN_COUNT : 1;
            }
        });
        recyclerViewInfo.setHasFixedSize(true);
        recyclerViewInfo.setLayoutManager(layoutManager);
    }
}
