/*
 * Turns transport JSON into transport rows for storage. rawToRemote parses the JSON array into
 * TransportResponse objects. remoteToLocal maps each one to a TransportTableEntity whose
 * departures a DepartureConverter converts and links back to it.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.TransportTableEntity;
import agency.sevenofnine.weekend2017.data.models.remote.responses.TransportResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TransportConverter {

    /**
     * One DepartureConverter is created per instance and reused for every departure.
     */
    private final DepartureConverter departureConverter;

    public TransportConverter() {
        departureConverter = new DepartureConverter();
    }

    public ImmutableList<TransportResponse> rawToRemote(String raw) {
        // The TypeToken keeps the generic element type, which Gson needs in order to build
        // TransportResponse items.
        Type typeOfT = new TypeToken<ImmutableList<TransportResponse>>() {}.getType();
        return GsonFactory.common().fromJson(raw, typeOfT);
    }

    public ImmutableList<TransportTableEntity> remoteToLocal(ImmutableList<TransportResponse> transports) {
        // ImmutableList.copyOf rejects null elements; the single-item overload below always
        // returns a new entity.
        return ImmutableList.copyOf(Stream.of(transports).map(it -> remoteToLocal(it)).collect(Collectors.toList()));
    }

    public TransportTableEntity remoteToLocal(TransportResponse transport) {
        TransportTableEntity t = new TransportTableEntity();
        t.id(transport.id());
        t.type(transport.type());
        t.line(transport.line());
        List<DepartureTableEntity> localDepartures = Stream.of(transport.departures())
                .map(departures -> {
                    DepartureTableEntity departure = departureConverter.remoteToLocal(departures);
                    // The id is set after conversion because it needs the converted timestamp:
                    // transport "7" with timestamp 1500000000000 gives "7_1500000000000", so two
                    // departures of one transport with equal timestamps share an id.
                    departure.id(String.format("%s_%s", transport.id(), departure.timestamp()));
                    // Back-reference to the parent, so each departure row points at its transport.
                    departure.transport(t);
                    return departure;
                }).collect(Collectors.toList());
        t.departures(localDepartures);
        return t;
    }
}
