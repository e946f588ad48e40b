/*
 * Accessors for a stored reminder's id, type, time, lecture and departure.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface ReminderTable {
    long id();

    String type();

    long timestamp();

    long lectureId();

    String departureId();
}
