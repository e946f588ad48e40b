/*
 * Parses a JSON array of info items into remote responses, converts them to local table entities,
 * and converts stored entities into presentation Info objects. Each list overload maps the
 * elements one-to-one through the single-item overload and wraps the results in an ImmutableList
 * in input order. The id, both names and the image URL are copied unchanged at every step.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.InfoTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Info;
import agency.sevenofnine.weekend2017.data.models.remote.responses.InfoResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class InfoConverter {

    public ImmutableList<InfoResponse> rawToRemote(String raw) {
        // The anonymous TypeToken subclass captures the generic type ImmutableList<InfoResponse>,
        // which a plain class literal cannot express. This tells Gson which element type to build.
        Type typeToken = new TypeToken<ImmutableList<InfoResponse>>() {
        }.getType();

        // Parsing uses the shared Gson instance from GsonFactory.common(). Malformed JSON makes
        // Gson throw rather than return a partial list.
        return GsonFactory.common().fromJson(raw, typeToken);
    }

    public ImmutableList<InfoTableEntity> remoteToLocal(ImmutableList<InfoResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    public InfoTableEntity remoteToLocal(InfoResponse response) {
        InfoTableEntity entity = new InfoTableEntity();
        entity.id(response.id());
        entity.nameHR(response.nameHR());
        entity.nameEN(response.nameEN());
        entity.imageUrl(response.imageUrl());
        return entity;
    }

    public ImmutableList<Info> localToPresentation(ImmutableList<InfoTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    public Info localToPresentation(InfoTableEntity tableEntity) {
        return Info.builder()
                .id(tableEntity.id())
                .nameHR(tableEntity.nameHR())
                .nameEN(tableEntity.nameEN())
                .imageUrl(tableEntity.imageUrl())
                .build();
    }
}
