/*
 * Declares a View and Presenter pair for one lecture. The presenter takes a lecture id to load,
 * favor or unfavor, and the View gets back either a Lecture or the long id in onFavored and
 * onUnfavored.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface LectureContract {

    interface View extends BaseView {

        void onLecture(Lecture lecture);

        void onFavored(long lectureId);

        void onUnfavored(long lectureId);
    }

    interface Presenter extends BasePresenter {

        void lectureById(long lectureId);

        void favorById(long lectureId);

        void unfavorById(long lectureId);
    }
}
