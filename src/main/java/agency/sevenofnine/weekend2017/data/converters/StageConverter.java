/*
 * Turns JSON hall data into remote HallResponse objects, those into local stage table entities,
 * and stored entities into presentation Stage objects; the hall-to-stage renaming happens in the
 * remote-to-local step. The id, both names, number and order pass through unchanged.
 * LectureConverter uses the single-item overloads for a lecture's hall, and the list overloads map
 * each element through them in input order.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.StageTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.data.models.remote.responses.HallResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StageConverter {

    public ImmutableList<HallResponse> rawToRemote(String raw) {
        // Passes Gson the full generic type ImmutableList<HallResponse> at runtime, which type
        // erasure would otherwise lose.
        Type typeToken = new TypeToken<ImmutableList<HallResponse>>() {
        }.getType();

        return GsonFactory.common().fromJson(raw, typeToken);
    }

    public ImmutableList<StageTableEntity> remoteToLocal(ImmutableList<HallResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    /**
     * No trimming is applied here, unlike in the person converters, so the names are stored
     * exactly as received.
     */
    public StageTableEntity remoteToLocal(HallResponse response) {
        StageTableEntity entity = new StageTableEntity();
        entity.id(response.id());
        entity.nameEN(response.nameEN());
        entity.nameHR(response.nameHR());
        entity.number(response.number());
        entity.order(response.order());
        return entity;
    }

    public ImmutableList<Stage> localToPresentation(ImmutableList<StageTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    public Stage localToPresentation(StageTableEntity tableEntity) {
        return Stage.builder()
                .id(tableEntity.id())
                .nameEN(tableEntity.nameEN())
                .nameHR(tableEntity.nameHR())
                .order(tableEntity.order())
                .number(tableEntity.number())
                .build();
    }
}
