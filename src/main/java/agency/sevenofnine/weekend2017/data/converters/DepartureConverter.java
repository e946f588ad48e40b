/*
 * Turns a remote departure into a local entity that holds only its timestamp, and turns local
 * departure entities into presentation Departure objects. The TimeConverter created in the
 * constructor is the only shared state, and it performs the timestamp conversion.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Departure;
import agency.sevenofnine.weekend2017.data.models.remote.responses.DepartureResponse;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

public class DepartureConverter {

    private final TimeConverter timeConverter;

    public DepartureConverter() {
        this.timeConverter = new TimeConverter();
    }

    /**
     * Only the departure time is converted and set here; id, transport and selected are not
     * assigned by this method.
     */
    public DepartureTableEntity remoteToLocal(DepartureResponse response) {
        DepartureTableEntity entity = new DepartureTableEntity();
        entity.timestamp(timeConverter.remoteToLocal(response.departure()));
        return entity;
    }

    public ImmutableList<Departure> localToPresentation(ImmutableList<DepartureTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    public Departure localToPresentation(DepartureTableEntity tableEntity) {
        return Departure.builder()
                .id(tableEntity.id())
                .line(tableEntity.transport().line())
                .timestamp(tableEntity.timestamp())
                .selected(tableEntity.selected())
                .build();
    }
}
