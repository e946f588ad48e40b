/*
 * Loads the stages held on a given day through the lecture repository and hands them to the view
 * sorted by their order value. subscribe must run first, because it sets up the repository and the
 * CompositeDisposable that every request is added to. unsubscribe disposes pending work and
 * releases the lecture repository singleton.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.FilterContract;

import android.content.Context;
import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class FilterPresenter implements FilterContract.Presenter {

    private final Context context;
    private final FilterContract.View view;

    private CompositeDisposable compositeDisposable;

    private LectureRepository lectureRepository;

    public FilterPresenter(Context context, FilterContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        lectureRepository = LectureRepository.getInstance(context);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        LectureRepository.destroyInstance();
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
    public void stagesForDay(Pair<Long, Long> day) {
        started();

        // The day is a Pair of two Long values passed to stages unchanged; each emitted list goes
        // through onNext, and completion or error turns loading off.
        compositeDisposable.add(
                lectureRepository
                        .stages(day)
                        .subscribe(this::onNext, this::error, this::completed));
    }

    /**
     * Sorts by Stage::order, lowest first, into a new list; for example, orders 3, 1, 2 reach the
     * view as 1, 2, 3.
     */
    private void onNext(ImmutableList<Stage> stages) {
        view.onStages(ImmutableList.copyOf(Stream
                .of(stages)
                .sortBy(Stage::order)
                .collect(Collectors.toList())));
    }
}
