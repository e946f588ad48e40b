/*
 * Read accessors for a recommendee row: identity, names, job titles, image address, ordering value
 * and linked recommendations.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import java.util.List;

public interface RecommendeeTable {
    long id();

    String name();

    String jobTitleHR();

    String jobTitleEN();

    String imageUrl();

    int order();

    List<RecommendationTable> recommendations();
}
