/*
 * Loads locations of one type for a view and relays loading state, results and errors to it.
 * subscribe must run before locationsByType, since it creates the repository and the disposable
 * container; unsubscribe cancels pending loads and releases the shared repository instance.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.domain.respositories.LocationRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.LocationsContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class LocationsPresenter implements LocationsContract.Presenter {

    private final Context context;
    private final LocationsContract.View view;

    private LocationRepository locationRepository;
    private CompositeDisposable compositeDisposable;

    public LocationsPresenter(Context context, LocationsContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.locationRepository = LocationRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Disposing cancels every load still in flight, so no later callback reaches the view.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        LocationRepository.destroyInstance();
    }

    /**
     * Hides the loading indicator before showing the error, so a failed load does not leave it
     * shown.
     */
    public void error(Throwable t) {
        completed();
        view.showError(t);
    }

    public void started() {
        view.showLoading(true);
    }

    public void completed() {
        view.showLoading(false);
    }

    @Override
    public void locationsByType(int id) {
        started();
        // Filter ids map to single-letter location type codes
        String type = "";
        // Worked case: id 8 gives type "r"; any id other than 7, 8 or 9 leaves type empty, and
        // that value is passed on unchanged.
        switch (id) {
            case 7:
                type = "h";
                break;
            case 8:
                type = "r";
                break;
            case 9:
                type = "w";
                break;
        }

        // Each emitted list goes to onNext; completion or error clears the view's loading
        // indicator.
        compositeDisposable.add(
                locationRepository.loadByType(type)
                                  .subscribe(this::onNext, this::error, this::completed)
        );
    }

    private void onNext(ImmutableList<Location> locations) {
        view.onLocations(locations);
    }

}
