/*
 * Converts speaker entries, which arrive in the shared PersonResponse shape, into local speaker
 * table entities, and from those into presentation Person objects; LectureConverter calls it for
 * each lecture's speakers. The remote step trims the text fields, and the presentation step copies
 * the stored values unchanged. The list overloads map elements one-to-one through the single-item
 * overload and return ImmutableLists in input order, so an empty input gives an empty list.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.SpeakerTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

public class SpeakerConverter {

    public ImmutableList<SpeakerTableEntity> remoteToLocal(ImmutableList<PersonResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    /**
     * Apart from id, all eleven fields are trimmed, so " Name " is stored as "Name". This also
     * means every one of them must be present in the response, since a null field stops the
     * conversion with a NullPointerException.
     */
    public SpeakerTableEntity remoteToLocal(PersonResponse response) {
        SpeakerTableEntity entity = new SpeakerTableEntity();
        entity.id(response.id());
        entity.name(response.name().trim());
        entity.imageUrl(response.imageUrl().trim());
        entity.aboutEN(response.aboutEN().trim());
        entity.aboutHR(response.aboutHR().trim());
        entity.handle(response.handle().trim());
        entity.jobTitleEN(response.jobTitleEN().trim());
        entity.jobTitleHR(response.jobTitleHR().trim());
        entity.company(response.company().trim());
        entity.countryEN(response.countryEN().trim());
        entity.countryHR(response.countryHR().trim());
        entity.linkedIn(response.linkedIn().trim());
        return entity;
    }

    public ImmutableList<Person> localToPresentation(ImmutableList<SpeakerTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    /**
     * The Person built here has no recommendations set, unlike the one RecommendeeConverter
     * builds.
     */
    public Person localToPresentation(SpeakerTableEntity tableEntity) {
        return Person.builder()
                .id(tableEntity.id())
                .name(tableEntity.name())
                .imageUrl(tableEntity.imageUrl())
                .aboutEN(tableEntity.aboutEN())
                .aboutHR(tableEntity.aboutHR())
                .handle(tableEntity.handle())
                .jobTitleEN(tableEntity.jobTitleEN())
                .jobTitleHR(tableEntity.jobTitleHR())
                .company(tableEntity.company())
                .countryEN(tableEntity.countryEN())
                .countryHR(tableEntity.countryHR())
                .linkedIn(tableEntity.linkedIn())
                .build();
    }
}
