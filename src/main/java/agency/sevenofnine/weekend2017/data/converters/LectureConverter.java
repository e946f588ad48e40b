/*
 * Converts lectures from parsed JSON, through local table entities, to presentation objects.
 * Nested parts go to four helper converters created once in the constructor: TimeConverter for the
 * times, StageConverter for the hall, and ModeratorConverter and SpeakerConverter for the people
 * lists. The same helpers serve both the remote-to-local and the local-to-presentation steps. The
 * list overloads map each element through the single-lecture overload and keep the input order.
 * Text is trimmed only on the way in from the remote form; the presentation step copies the stored
 * values as they are.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LectureResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class LectureConverter {

    private final TimeConverter timeConverter;
    private final StageConverter stageConverter;
    private final ModeratorConverter moderatorConverter;
    private final SpeakerConverter speakerConverter;

    public LectureConverter() {
        this.timeConverter = new TimeConverter();
        this.stageConverter = new StageConverter();
        this.moderatorConverter = new ModeratorConverter();
        this.speakerConverter = new SpeakerConverter();
    }

    public ImmutableList<LectureResponse> rawToRemote(String raw) {
        Type typeToken = new TypeToken<ImmutableList<LectureResponse>>() {
        }.getType();

        return GsonFactory.common().fromJson(raw, typeToken);
    }

    public ImmutableList<LectureTableEntity> remoteToLocal(ImmutableList<LectureResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    public LectureTableEntity remoteToLocal(LectureResponse response) {
        LectureTableEntity entity = new LectureTableEntity();
        entity.id(response.id());
        // The titles and about texts in both languages are trimmed, so each of them must be
        // non-null in the response, or the call fails with a NullPointerException.
        entity.titleEN(response.titleEN().trim());
        entity.titleHR(response.titleHR().trim());
        entity.startTimestamp(timeConverter.remoteToLocal(response.startTime()));
        entity.endTimestamp(timeConverter.remoteToLocal(response.endTime()));
        entity.type(response.type());
        entity.aboutEN(response.aboutEN().trim());
        entity.aboutHR(response.aboutHR().trim());
        // Favorite is not read from the response; every converted entity starts as false.
        entity.favorite(false);
        // The single hall becomes one stage entity. The moderator and speaker lists become entity
        // lists through their converters' list overloads.
        entity.stage(stageConverter.remoteToLocal(response.hall()));
        entity.moderators(moderatorConverter.remoteToLocal(response.moderators()));
        entity.speakers(speakerConverter.remoteToLocal(response.speakers()));
        entity.sponsor(response.sponsor());
        entity.sponsorWeb(response.sponsorWeb());
        // The hidden flag is stored on the entity but is not passed on to the presentation Lecture
        // below.
        entity.hidden(response.hidden());
        return entity;
    }

    public ImmutableList<Lecture> localToPresentation(ImmutableList<LectureTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    public Lecture localToPresentation(LectureTableEntity tableEntity) {
        // The one stored stage is wrapped in a one-element ArrayList to fill the builder's stage
        // list. Moderators and speakers are first copied into ImmutableLists, because those
        // converters' list overloads accept only ImmutableList. Favorite comes from the stored
        // entity, not from any remote value.
        return Lecture.builder()
                .id(tableEntity.id())
                .titleEN(tableEntity.titleEN())
                .titleHR(tableEntity.titleHR())
                .startTime(tableEntity.startTimestamp())
                .endTime(tableEntity.endTimestamp())
                .type(tableEntity.type())
                .aboutEN(tableEntity.aboutEN())
                .aboutHR(tableEntity.aboutHR())
                .stage(new ArrayList<>(Arrays.asList(new Stage[]{stageConverter.localToPresentation(tableEntity.stage())})))
                .moderators(moderatorConverter.localToPresentation(ImmutableList.copyOf(tableEntity.moderators())))
                .speakers(speakerConverter.localToPresentation(ImmutableList.copyOf(tableEntity.speakers())))
                .sponsor(tableEntity.sponsor())
                .sponsorWeb(tableEntity.sponsorWeb())
                .favorite(tableEntity.favorite())
                .build();
    }
}
