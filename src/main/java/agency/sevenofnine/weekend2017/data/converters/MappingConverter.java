/*
 * Parses a JSON array of mappings and converts each remote mapping directly into a presentation
 * Mapping that holds its id and link, with no local table stage in between. The list overload runs
 * each element through the single-item overload and returns an ImmutableList in input order.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;
import agency.sevenofnine.weekend2017.data.models.remote.responses.MappingResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MappingConverter {

    public ImmutableList<MappingResponse> rawToRemote(String raw) {
        // Captures ImmutableList<MappingResponse> as a Type, so the shared Gson instance knows
        // which element type to create.
        Type typeToken = new TypeToken<ImmutableList<MappingResponse>>() {
        }.getType();

        return GsonFactory.common().fromJson(raw, typeToken);
    }

    public ImmutableList<Mapping> remoteToPresentation(ImmutableList<MappingResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToPresentation)
                .collect(Collectors.toList()));
    }

    public Mapping remoteToPresentation(MappingResponse response) {
        return Mapping.builder()
                .id(response.id())
                .link(response.link())
                .build();
    }
}
