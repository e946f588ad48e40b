/*
 * Read-only view of a recommendation row: id, lecture id and recommendees.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import java.util.List;

public interface RecommendationTable {

    long id();

    long lectureId();

    List<RecommendeeTable> recommendees();
}
