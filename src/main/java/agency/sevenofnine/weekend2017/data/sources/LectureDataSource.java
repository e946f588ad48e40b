/*
 * Lecture data access is split into three contracts. Raw yields a String per language, Remote
 * yields parsed LectureResponse lists, and Local queries and updates stored LectureTableEntity
 * rows. The Local list queries return Single, while loadById and loadBySpeakerId return Observable
 * streams.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.SpeakerTableEntity;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LectureResponse;

import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LectureDataSource {

    interface Raw {

        Observable<String> load(String language);

    }

    interface Remote {

        Observable<ImmutableList<LectureResponse>> load();

    }

    interface Local {

        /**
         * timestampRange is a Pair of two Long values; stage takes the same range plus a stageId,
         * and now takes a single timestamp instead of a range.
         */
        Single<List<LectureTableEntity>> stages(Pair<Long, Long> timestampRange);

        Single<List<LectureTableEntity>> stage(Pair<Long, Long> timestampRange, long stageId);

        Single<List<LectureTableEntity>> now(long timestamp);

        Single<List<LectureTableEntity>> lectures(Pair<Long, Long> timestampRange);

        Single<List<LectureTableEntity>> favorites(Pair<Long, Long> timestampRange);

        Completable save(ImmutableList<LectureTableEntity> lectures);

        Completable updateLectureFavorited(long id, boolean isFavorite);

        Observable<LectureTableEntity> loadById(long id);

        /**
         * Returns SpeakerTableEntity values rather than lectures, although it belongs to the
         * lecture contract.
         */
        Observable<SpeakerTableEntity> loadBySpeakerId(long id);

        Single<List<LectureTableEntity>> loadByIds(ImmutableList<Long> ids);

        Completable updateFavoritesById(ImmutableList<Long> ids);

        Single<Integer> count();

        Single<Integer> clear();

    }
}
