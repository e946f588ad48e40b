/*
 * Loads one location by id and passes it to the view, turning loading on at the start and off on
 * completion or error. subscribe must run before locationById, because it sets the repository and
 * the CompositeDisposable the request is added to. unsubscribe disposes pending work and releases
 * the location repository singleton.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.domain.respositories.LocationRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.LocationContract;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class LocationPresenter implements LocationContract.Presenter {

    private final Context context;
    private final LocationContract.View view;

    private CompositeDisposable compositeDisposable;

    private LocationRepository locationRepository;

    public LocationPresenter(Context context, LocationContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        locationRepository = LocationRepository.getInstance(context);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        LocationRepository.destroyInstance();
    }

    public void error(Throwable throwable) {
        completed();
        view.showError(throwable);
    }

    public void started() {
        view.showLoading(true);
    }

    public void completed() {
        view.showLoading(false);
    }

    @Override
    public void locationById(long locationId) {
        started();

        // Each emitted location goes through onNext; completion or error ends loading.
        compositeDisposable.add(
                locationRepository
                        .loadById(locationId)
                        .subscribe(
                                this::onNext,
                                this::error,
                                this::completed));
    }

    /**
     * Forwards each emitted location unchanged to the view.
     */
    private void onNext(Location location) {
        view.onLocation(location);
    }
}
