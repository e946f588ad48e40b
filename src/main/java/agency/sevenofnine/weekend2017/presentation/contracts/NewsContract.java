/*
 * Declares a View and Presenter pair. news() takes no arguments and returns void, and News items
 * reach the View as an ImmutableList through onNews.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.News;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface NewsContract {

    interface View extends BaseView {

        void onNews(ImmutableList<News> news);
    }

    interface Presenter extends BasePresenter {

        void news();
    }
}
