/*
 * Converts location data from a JSON array into remote responses, then into local table entities,
 * then into presentation Location objects. The remote form carries its coordinates as one text
 * field, which the local step parses into two doubles. Every other field is copied by name at each
 * step. The list overloads run each element through the single-location overload of the same name
 * and collect the results into an ImmutableList in input order.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.LocationTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LocationResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LocationConverter {

    public ImmutableList<LocationResponse> rawToRemote(String raw) {
        // Captures ImmutableList<LocationResponse> as a runtime Type, so Gson builds the list with
        // LocationResponse elements.
        Type typeToken = new TypeToken<ImmutableList<LocationResponse>>() {
        }.getType();

        return GsonFactory.common().fromJson(raw, typeToken);
    }

    public ImmutableList<LocationTableEntity> remoteToLocal(ImmutableList<LocationResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    public LocationTableEntity remoteToLocal(LocationResponse response) {
        LocationTableEntity entity = new LocationTableEntity();
        entity.id(response.id());
        entity.type(response.type());
        entity.name(response.name());
        entity.phone(response.phone());
        entity.address(response.address());
        // The location field is read as "latitude,longitude": for "45.81,15.97", the split gives
        // 45.81 and 15.97. A value with no comma throws ArrayIndexOutOfBoundsException when the
        // longitude is read, and a non-numeric part throws NumberFormatException.
        // Double.parseDouble trims whitespace, so "45.81, 15.97" also parses.
        entity.latitude(Double.parseDouble(response.location().split(",")[0]));
        entity.longitude(Double.parseDouble(response.location().split(",")[1]));
        entity.imageUrl(response.imageUrl());
        entity.url(response.url());
        entity.email(response.email());
        return entity;
    }

    public ImmutableList<Location> localToPresentation(ImmutableList<LocationTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    public Location localToPresentation(LocationTableEntity tableEntity) {
        return Location.builder()
                .id(tableEntity.id())
                .type(tableEntity.type())
                .name(tableEntity.name())
                .phone(tableEntity.phone())
                .address(tableEntity.address())
                .latitude(tableEntity.latitude())
                .longitude(tableEntity.longitude())
                .imageUrl(tableEntity.imageUrl())
                .url(tableEntity.url())
                .email(tableEntity.email())
                .build();
    }
}
