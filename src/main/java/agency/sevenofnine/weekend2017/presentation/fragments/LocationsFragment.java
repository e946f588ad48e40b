/*
 * Lists the locations of one numeric type in a vertical list, under a title that depends on the
 * language. The type is carried in the fragment arguments and read in onCreate. Once the views are
 * bound, it picks the title and is sent to LocationsPresenter. It is passed again to the adapter
 * when onLocations delivers the list.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.LocationsContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.LocationsPresenter;
import agency.sevenofnine.weekend2017.presentation.views.adapters.LocationsAdapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

/**
 * Lists the locations of one type: 7 hotels, 8 restaurants, 9 wineries.
 */
public class LocationsFragment extends BaseFragment<LocationsContract.Presenter> implements LocationsContract.View {

    public static final String TAG = LocationsFragment.class.getSimpleName();

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.recyclerview_locations) public RecyclerView recyclerViewLocations;

    /**
     * Stays -1 when the arguments carry no type; it is still sent to the presenter, and the title
     * falls back to the wineries label.
     */
    private int type = -1;

    public static LocationsFragment newInstance(int type) {
        final LocationsFragment fragment = new LocationsFragment();
        final Bundle bundle = new Bundle();
        // onCreate reads back this same literal key; changing one without the other loses the
        // type.
        bundle.putInt("key_locations_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that the home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        final Optional<Bundle> bundle = Optional.ofNullable(getArguments());
        if (bundle.isPresent() && bundle.get().containsKey("key_locations_type")) {
            type = bundle.get().getInt("key_locations_type", -1);
        }
        this.presenter = new LocationsPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_locations, container, false);
        // Binding has to come first, since reloadLayout writes to textViewTitle and the other
        // setup steps use the bound views.
        super.bind(this, view);
        reloadLayout();
        setupToolbar();
        setupRecyclerView();
        // The list arrives later, through onLocations.
        presenter.locationsByType(type);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the whole hosting activity.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void showError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    @Override
    public void onLocations(ImmutableList<Location> locations) {
        // A new adapter is built for each delivery, replacing whatever was shown, and it is given
        // the type as well.
        recyclerViewLocations.setAdapter(new LocationsAdapter(getContext(), locations, type));
    }

    private void reloadLayout() {
        // 7 = hotels, 8 = restaurants, anything else = wineries
        if (type == 7) {
            // Each branch picks the Croatian string when language is "hr" and the English one
            // otherwise; for example, type 8 with language "EN" shows label_restaurants_en.
            textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_hotels_hr : R.string.label_hotels_en));
        } else if (type == 8) {
            textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_restaurants_hr : R.string.label_restaurants_en));
        } else {
            textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_wineries_hr : R.string.label_wineries_en));
        }
    }

    private void setupToolbar() {
        setupCustomActionBarWithHomeAsUp(toolbar);
    }

    private void setupRecyclerView() {
        recyclerViewLocations.setHasFixedSize(true);
        // Vertical and not reversed, so the first location is at the top.
        recyclerViewLocations.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }
}
