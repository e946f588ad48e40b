/*
 * Declares the read-only view of one lecture, with English and Croatian title and about text,
 * sponsor details, stage, speakers, moderators, start and end timestamps, and favorite and hidden
 * flags.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import java.util.List;

public interface LectureTable {

    long id();

    String sponsor();

    String sponsorWeb();

    boolean favorite();

    String titleEN();

    String titleHR();

    String aboutEN();

    String aboutHR();

    String type();

    StageTableEntity stage();

    List<SpeakerTableEntity> speakers();

    List<ModeratorTableEntity> moderators();

    long startTimestamp();

    long endTimestamp();

    boolean hidden();
}
