/*
 * Read accessors for one link row: its key and the two ids it joins.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface RecommendeeLectures {
    long id();

    long recommendeeId();

    long lectureId();
}
