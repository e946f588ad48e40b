/*
 * Parses a JSON array of people, converts each one into a local recommendee entity with attached
 * recommendation rows, and converts stored recommendees into presentation Person objects. On the
 * way in, each recommendation id becomes its own RecommendationTableEntity holding a lecture id.
 * On the way back, those rows are reduced to a list of lecture ids. The list overloads run the
 * elements through the single-item overload and keep the input order.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.RecommendationTable;
import agency.sevenofnine.weekend2017.data.models.local.RecommendationTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.RecommendeeTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RecommendeeConverter {

    public ImmutableList<PersonResponse> rawToRemote(String raw) {
        Type typeToken = new TypeToken<ImmutableList<PersonResponse>>() {
        }.getType();

        return GsonFactory.common().fromJson(raw, typeToken);
    }

    public ImmutableList<RecommendeeTableEntity> remoteToLocal(ImmutableList<PersonResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    /**
     * Only id, order, and the trimmed name, image URL and job titles are copied. The about,
     * handle, company, country and linkedIn fields of the response are not stored.
     */
    public RecommendeeTableEntity remoteToLocal(PersonResponse response) {
        RecommendeeTableEntity entity = new RecommendeeTableEntity();
        entity.id(response.id());
        entity.name(response.name().trim());
        entity.imageUrl(response.imageUrl().trim());
        entity.jobTitleEN(response.jobTitleEN().trim());
        entity.jobTitleHR(response.jobTitleHR().trim());
        entity.order(response.order());
        // The response's recommendations list must be non-null. When it is empty, nothing is
        // assigned and the entity's recommendations stay as they were after construction. For
        // example, the ids [12, 40] give two rows, with lectureId 12 and then 40.
        if (!response.recommendations().isEmpty()) {
            entity.recommendations(Stream.of(response.recommendations()).map(recommendationId -> {
                RecommendationTableEntity recommendationEntity = new RecommendationTableEntity();
                // longValue turns each boxed numeric id into the primitive long stored as
                // lectureId.
                recommendationEntity.lectureId(recommendationId.longValue());
                return recommendationEntity;
            }).collect(Collectors.toList()));
        }
        return entity;
    }

    public ImmutableList<Person> localToPresentation(ImmutableList<RecommendeeTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    /**
     * The lecture ids are rebuilt from the stored rows through RecommendationTable::lectureId,
     * keeping the row order. Stream.of needs the entity's recommendations to be non-null at this
     * point.
     */
    public Person localToPresentation(RecommendeeTableEntity tableEntity) {
        return Person.builder()
                .id(tableEntity.id())
                .name(tableEntity.name())
                .imageUrl(tableEntity.imageUrl())
                .jobTitleEN(tableEntity.jobTitleEN())
                .jobTitleHR(tableEntity.jobTitleHR())
                .recommendations(ImmutableList.copyOf(Stream.of(tableEntity.recommendations())
                        .map(RecommendationTable::lectureId)
                        .collect(Collectors.toList())))
                .build();
    }
}
