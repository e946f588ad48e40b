/*
 * Read view of a stored departure: its id, timestamp, owning transport and selection flag.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface DepartureTable {
    String id();

    long timestamp();

    TransportTableEntity transport();

    boolean selected();
}
