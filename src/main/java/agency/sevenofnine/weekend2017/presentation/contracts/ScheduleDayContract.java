/*
 * Declares a View and Presenter pair for a schedule. The presenter takes a stage lookup by id and
 * lecture queries through day, stage and favorites, each bounded by a Pair of Long values, with
 * stage also taking a stage id. It also takes favoring changes. The View receives a Stage, an
 * ImmutableList of Lecture, or an affected id.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

public interface ScheduleDayContract {

    interface View extends BaseView {

        void onStage(Stage stage);

        void onDay(ImmutableList<Lecture> lectures);

        void onFavored(long lectureId);

        void onUnfavored(long lectureId);
    }

    interface Presenter extends BasePresenter {

        void stageById(long stageId);

        void stage(Pair<Long, Long> range, long stageId);

        void day(Pair<Long, Long> range);

        void favorites(Pair<Long, Long> range);

        /**
         * Takes a bare long rather than a Pair, unlike the range queries above it.
         */
        void now(long now);

        void favorById(long lectureId);

        void unfavorById(long lectureId);
    }
}
