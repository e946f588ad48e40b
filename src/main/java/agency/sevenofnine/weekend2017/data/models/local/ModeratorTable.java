/*
 * Read-only accessors for a moderator record, with paired EN and HR text fields and linked
 * lectures.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import java.util.List;

/**
 * Interface for the ModeratorTable
 */
public interface ModeratorTable {
    long id();

    String aboutEN();

    String aboutHR();

    String company();

    String countryEN();

    String countryHR();

    String handle();

    String imageUrl();

    String jobTitleEN();

    String jobTitleHR();

    String linkedIn();

    String name();

    /**
     * Lectures linked to this moderator, typed as the concrete entity class.
     */
    List<LectureTableEntity> lectures();
}
