/*
 * Declares a View and Presenter pair for a speaker. The presenter looks up a speaker or moderator
 * by id, loads lectures by speaker id, and favors or unfavors a lecture. The View receives a
 * Person, an ImmutableList of Lecture, or an affected lecture id.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface SpeakerContract {

    interface View extends BaseView {

        void onSpeaker(Person speaker);

        void onLectures(ImmutableList<Lecture> lectures);

        void onFavored(long lectureId);

        void onUnfavored(long lectureId);
    }

    interface Presenter extends BasePresenter {

        void speakerById(long speakerId);

        void lecturesBySpeakerId(long speakerId);

        void moderatorById(long moderatorId);

        void favorById(long lectureId);

        void unfavorById(long lectureId);
    }
}
