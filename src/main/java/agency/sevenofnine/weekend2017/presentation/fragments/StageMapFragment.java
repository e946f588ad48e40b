/*
 * Shows one stage's title and a fixed map position for it. The stage id arrives through the
 * fragment arguments, and the presenter's list of all stages supplies the name through onStages.
 * The MapView hands over a GoogleMap asynchronously to onMapReady, which draws the marker. The
 * title and the map are filled independently, and either may arrive first. The MapView must hear
 * of every lifecycle step of the fragment, so each callback forwards to it.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.StageContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.StagePresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

/**
 * Shows an outdoor stage on a map with a single marker; the title is the stage's name.
 */
public class StageMapFragment extends BaseFragment<StageContract.Presenter> implements StageContract.View, OnMapReadyCallback {

    public static final String TAG = "StageMapFragment";

    // The stage's coordinates are not part of the stage data
    private static final double LATITUDE = 45.0812;
    /**
     * Both coordinates feed the marker and camera in onMapReady for every stage, whatever stageId
     * is.
     */
    private static final double LONGITUDE = 13.6387;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.mapview) public MapView mapView;

    /**
     * -1 means no stage was given; onStages then matches nothing unless some stage has id -1, and
     * the title stays as the layout sets it.
     */
    private long stageId = -1L;

    public static StageMapFragment newInstance(long stageId) {
        StageMapFragment stageMapFragment = new StageMapFragment();
        Bundle arguments = new Bundle();
        // The key must match the one onCreate reads back.
        arguments.putLong("key_stage_id", stageId);
        stageMapFragment.setArguments(arguments);
        return stageMapFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // Arguments are absent when the fragment was built without newInstance; stageId then keeps
        // -1.
        Optional.ofNullable(getArguments()).ifPresent(bundle -> {
            if (bundle.containsKey("key_stage_id")) {
                stageId = bundle.getLong("key_stage_id", -1L);
            }
        });
        // Set here, before onCreateView, because BaseFragment.onCreateView subscribes the
        // presenter only if it is already non-null.
        presenter = new StagePresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called only to subscribe the presenter; its null return is ignored.
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_stage_map, container, false);

        // Binding must come first, since setupMap and onStages use the bound mapView and
        // textViewTitle.
        bind(this, view);

        setupMap();

        // Asks for every stage; the answer comes back through onStages, which picks the one
        // matching stageId.
        presenter.stagesAll();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs its host to forward lifecycle events, so onStart through onStop mirror the
        // fragment's own.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            // The map is destroyed before super, which unbinds the views through BaseFragment.
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check matters because unbinding in onDestroyView clears the bound fields.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showError(Throwable error) {
        Log.e(TAG, error.getMessage(), error);
    }

    @Override
    public void onStages(ImmutableList<Stage> stages) {
        // Picks the first stage whose id equals stageId and shows its Croatian name when the app
        // language is "hr" in any case, otherwise its English name; with no match nothing changes.
        Stream.of(stages)
                .filter(stage -> stage.id() == stageId)
                .findFirst()
                .ifPresent(stage -> textViewTitle.setText(Weekend10App.language.equalsIgnoreCase("hr") ? stage.nameHR() : stage.nameEN()));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Gestures and zoom buttons are on; the location button, the map toolbar and the indoor
        // level picker are off.
        final UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        // The marker position is the fixed pair above, not anything read from a Stage.
        LatLng position = new LatLng(LATITUDE, LONGITUDE);
        googleMap.addMarker(new MarkerOptions().position(position)
                .icon(bitmapDescriptorFromVectorDrawable(R.drawable.vector_location_big))
                .draggable(false));
        // Zoom level 16 centred on the marker; moveCamera jumps without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
    }

    @OnClick(R.id.button_close)
    public void onCloseClicked() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    private void setupMap() {
        // A null bundle means the map restores no saved state when recreated.
        mapView.onCreate(null);
        // This fragment is the callback, so onMapReady runs later, once the map is ready.
        mapView.getMapAsync(this);
        // Reported through FirebaseEventsHelper every time the view is created.
        FirebaseEventsHelper.Companion.getInstance().eventMaps();
    }

    /**
     * Marker icons take bitmaps, so the vector drawable is rendered at its intrinsic size: a 48×64
     * drawable gives a 48×64 ARGB_8888 bitmap with the drawable stretched over all of it.
     */
    private BitmapDescriptor bitmapDescriptorFromVectorDrawable(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resourceId);
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
