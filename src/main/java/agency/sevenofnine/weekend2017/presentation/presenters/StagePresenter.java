/*
 * Loads stages from StageRepository and gives the view a list sorted by stage number, with TOPUP
 * and TOILET entries added at the end. It shows the loading indicator while each load runs.
 * subscribe() must run first, because it obtains the repository instance and creates the
 * CompositeDisposable. stages(), stagesAll() and unsubscribe() all use those fields. unsubscribe()
 * disposes every pending load and then destroys the shared repository instance.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.domain.respositories.StageRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.StageContract;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class StagePresenter implements StageContract.Presenter {

    private final Context context;
    private final StageContract.View view;

    private StageRepository stageRepository;

    private CompositeDisposable compositeDisposable;

    public StagePresenter(Context context, StageContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        stageRepository = StageRepository.getInstance(context);

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        // The repository is destroyed only after disposal, so no subscription added by stages() or
        // stagesAll() still runs against it.
        StageRepository.destroyInstance();
    }

    public void error(Throwable throwable) {
        // In RxJava a stream that errors never calls onComplete, so the loading indicator is
        // hidden here before the error is shown.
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
    public void stages() {
        started();
        // Each emitted list goes to onNext, and the indicator clears on either completion or
        // error.
        compositeDisposable.add(stageRepository.load()
                .subscribe(this::onNext, this::error, this::completed));
    }

    @Override
    public void stagesAll() {
        started();
        compositeDisposable.add(stageRepository.load()
                .subscribe(this::onAllNext, this::error, this::completed));
    }

    private void onNext(ImmutableList<Stage> stages) {
        // For example, stages numbered 3, 1, 2 become [1, 2, 3, TOPUP, TOILET]. The received list
        // is not modified; a new immutable list is built from a sorted copy.
        view.onStages(new ImmutableList.Builder<Stage>()
                .addAll(Stream.of(stages)
                        .sortBy(Stage::number)
                        .collect(Collectors.toList()))
                .add(Stage.TOPUP()).add(Stage.TOILET()).build());
    }

    /**
     * Same sorting as onNext, and it appends TOPUP and TOILET in the same way.
     */
    private void onAllNext(ImmutableList<Stage> stages) {
        view.onStages(new ImmutableList.Builder<Stage>()
                .addAll(Stream.of(stages)
                        .sortBy(Stage::number)
                        .collect(Collectors.toList()))
                .add(Stage.TOPUP()).add(Stage.TOILET()).build());
    }
}
