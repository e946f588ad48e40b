/*
 * Accessors for a stored speaker's profile, with separate EN and HR text fields, and the lecture
 * entities linked to that speaker.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import java.util.List;

public interface SpeakerTable {
    List<LectureTableEntity> lectures();

    long id();

    String name();

    String handle();

    String imageUrl();

    String jobTitleEN();

    String jobTitleHR();

    String linkedIn();

    String company();

    String countryEN();

    String countryHR();

    String aboutEN();

    String aboutHR();
}
