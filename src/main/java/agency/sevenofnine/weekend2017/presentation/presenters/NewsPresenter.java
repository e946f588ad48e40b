/*
 * Fetches news for a view, showing loading while the request runs and passing the resulting list
 * or error through. subscribe must run before news, since it creates the repository and the
 * disposable container; unsubscribe cancels the request and releases the repository instance.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.News;
import agency.sevenofnine.weekend2017.domain.respositories.NewsRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.NewsContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class NewsPresenter implements NewsContract.Presenter {

    private final Context context;
    private final NewsContract.View view;

    private NewsRepository newsRepository;
    private CompositeDisposable compositeDisposable;

    public NewsPresenter(Context context, NewsContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        // The news repository is obtained without a Context.
        this.newsRepository = NewsRepository.getInstance();
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        NewsRepository.destroyInstance();
    }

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
    public void news() {
        started();
        // The request always uses the fixed arguments 300 and 0L; each list it emits goes to the
        // view, and completion clears the loading indicator.
        compositeDisposable.add(
                newsRepository.loadRemote(300, 0L)
                              .subscribe(this::onNext, this::error, this::completed)
        );
    }

    private void onNext(ImmutableList<News> news) {
        view.onNews(news);
    }

}
