/*
 * Read-only view of a transport record: its id, departures, type and line.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import java.util.List;

public interface TransportTable {

    long id();

    List<DepartureTableEntity> departures();

    String type();

    String line();
}
