/*
 * Shows details for one venue: its name, its address, a thumbnail from the app's assets, a Google
 * map with a marker, and buttons for directions, calling, email and the website. The venue id
 * arrives through the fragment arguments, and the presenter is created in onCreate. onCreateView
 * binds the views, sets the button labels and requests the map asynchronously. The load request is
 * issued only in onMapReady, after googleMap is stored, and this is what lets populate, reached
 * through onLocation, place the marker. Lifecycle events are forwarded to the MapView, which
 * relies on its host to deliver them.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.LocationContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.LocationPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.utils.PicassoRoundedCornersTransformator;
import agency.sevenofnine.weekend2017.presentation.utils.Router;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class LocationFragment extends BaseFragment<LocationContract.Presenter> implements LocationContract.View, OnMapReadyCallback {

    public static final String TAG = LocationFragment.class.getSimpleName();

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.imageview_thumb) public ImageView imageViewThumb;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_address) public TextView textViewAddress;
    @BindView(R.id.mapview) public MapView mapView;
    @BindView(R.id.button_directions) public Button buttonDirections;
    @BindView(R.id.button_call) public Button buttonCall;
    @BindView(R.id.button_email) public Button buttonEmail;
    @BindView(R.id.button_web) public Button buttonWeb;

    private GoogleMap googleMap;

    /**
     * -1 means no id was supplied. onCreate replaces it only when the arguments contain the key.
     */
    private long locationId = -1L;
    /**
     * Set by populate and read by the four click handlers, so it holds the most recently displayed
     * venue.
     */
    private Location location;


    /**
     * The id travels in the arguments Bundle, so it is still available when the system recreates
     * the fragment.
     */
    public static LocationFragment newInstance(long locationId) {
        final LocationFragment fragment = new LocationFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong("key_location_id", locationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getArguments returns null for a fragment built without this factory, and Optional covers
        // that case. A missing key also leaves locationId at -1.
        final Optional<Bundle> bundle = Optional.ofNullable(getArguments());
        if (bundle.isPresent() && bundle.get().containsKey("key_location_id")) {
            locationId = bundle.get().getLong("key_location_id", -1L);
        }
        // The presenter receives this fragment as its view and reports back through onLocation or
        // showError.
        this.presenter = new LocationPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        // Binding comes first, because reloadLayout, setupToolbar and setupMap all use bound
        // fields.
        super.bind(this, view);
        reloadLayout();
        setupToolbar();
        setupMap();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void onDestroy() {
        super.onDestroy();
        // mapView can be null here, for example after the binding's unbind has cleared it, so the
        // call is guarded.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
    public void onLocation(Location location) {
        populate(location);
    }

    /**
     * Compass and zoom controls are enabled, the indoor level picker, map toolbar and my-location
     * button are hidden, and all gestures are enabled.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        final UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        // Loading starts only once the map exists, so populate can add a marker and move the
        // camera without a null map.
        presenter.locationById(locationId);
    }

    @OnClick(R.id.button_directions)
    public void onDirectionsClicked() {
        // populate disables this button when either coordinate is zero.
        Router.openDirections(getContext(), location.latitude(), location.longitude());
    }

    @OnClick(R.id.button_call)
    public void onCallClicked() {
        Router.openDialer(getContext(), location.phone());
    }

    @OnClick(R.id.button_email)
    public void onEmailClicked() {
        Router.openEmail(getContext(), location.email());
    }

    @OnClick(R.id.button_web)
    public void onWebClicked() {
        Router.openWebsite(getContext(), location.url());
    }

    private void setupToolbar() {
        setupCustomActionBarWithHomeAsUp(toolbar);
    }

    private void setupMap() {
        mapView.onCreate(null);
        mapView.getMapAsync(this);
        FirebaseEventsHelper.Companion.getInstance().eventMaps();
    }

    /**
     * Each call adds one more marker, and the buttons are enabled only for the fields that the
     * venue actually has.
     */
    private void populate(Location location) {
        this.location = location;
        // A coordinate of exactly zero counts as missing. For example, (45.8, 15.9) enables
        // directions and (45.8, 0.0) disables it.
        buttonDirections.setEnabled(location.latitude() != 0 && location.longitude() != 0);
        // TextUtils.isEmpty treats null and "" the same, so either value disables the button.
        buttonCall.setEnabled(!TextUtils.isEmpty(location.phone()));
        buttonEmail.setEnabled(!TextUtils.isEmpty(location.email()));
        buttonWeb.setEnabled(!TextUtils.isEmpty(location.url()));
        textViewTitle.setText(location.name());
        textViewName.setText(location.name());
        textViewAddress.setText(location.address());
        // The thumbnail path is built from the id, so id 12 loads images/locations/12.jpg from the
        // assets. The placeholder depends on the type: any type ending in "h" gets the hotel
        // background, exactly "r" gets the restaurant one, and every other type gets the vinery
        // one. fit and centerCrop scale the image to the ImageView's size and crop the overflow
        // before the custom transformation is applied.
        Picasso.with(getContext())
                .load(String.format("file:///android_asset/images/locations/%s.jpg", location.id()))
                .placeholder(ContextCompat.getDrawable(getContext(),
                        ((location.type().endsWith("h")) ? R.drawable.layerlist_background_location_hotel :
                        ((location.type().equals("r")) ? R.drawable.layerlist_background_location_restaurant :
                                R.drawable.layerlist_background_location_vinery))))
                .fit()
                .centerCrop()
                .transform(new PicassoRoundedCornersTransformator(36f, 0f))
                .into(imageViewThumb);
        LatLng position = new LatLng(location.latitude(), location.longitude());
        // The marker uses a rasterized vector icon and cannot be dragged. moveCamera then jumps to
        // the venue at zoom 16 without animation.
        googleMap.addMarker(new MarkerOptions().position(position)
                .icon(bitmapDescriptorFromVectorDrawable(R.drawable.vector_location_big))
                .draggable(false));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
    }

    /**
     * Marker icons need a bitmap, so the vector drawable is drawn at its intrinsic size into an
     * ARGB_8888 bitmap.
     */
    private BitmapDescriptor bitmapDescriptorFromVectorDrawable(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resourceId);
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable has empty bounds until they are set, so without this line nothing would be
        // drawn onto the canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void reloadLayout() {
        // Each of the four labels follows the same language rule as the title: "hr", ignoring
        // case, selects Croatian and anything else selects English.
        buttonDirections.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_location_go_hr : R.string.label_location_go_en));
        buttonCall.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_location_call_hr : R.string.label_location_call_en));
        buttonEmail.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_location_send_hr : R.string.label_location_send_en));
        buttonWeb.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_location_visit_hr : R.string.label_location_visit_en));
    }

}
