/*
 * Declares a View and Presenter pair. The presenter is asked for recommendations, for a
 * recommendee, or to favor or unfavor a lecture. The View receives lectures as an ImmutableList, a
 * Person, or the affected lecture id.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface RecommendationsContract {

    interface View extends BaseView {

        void onLectures(ImmutableList<Lecture> lectures);

        void onRecommendee(Person recommendee);

        /**
         * onFavored and onUnfavored carry only the lecture id, not a Lecture.
         */
        void onFavored(long lectureId);

        void onUnfavored(long lectureId);
    }

    interface Presenter extends BasePresenter {

        void recommendations(long speakerId);

        void recommendee(long recommendeeId);

        void favorById(long lectureId);

        void unfavorById(long lectureId);
    }
}
