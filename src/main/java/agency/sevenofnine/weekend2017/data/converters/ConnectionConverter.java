/*
 * Converts connection records from the remote response shape into local table entities, and from
 * those entities into presentation Connection objects, either one record at a time or for a whole
 * list. Each list overload streams every element through the single-record overload of the same
 * name. It then copies the results into an ImmutableList, so the output keeps the input's order
 * and size. On the way to the local form, the single name field is split into first and last name.
 * The presentation step copies every stored field unchanged.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.ConnectionTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.data.models.remote.responses.ConnectionResponse;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

public class ConnectionConverter {

    /**
     * An empty input list gives an empty ImmutableList, because each element maps to exactly one
     * entity.
     */
    public ImmutableList<ConnectionTableEntity> remoteToLocal(ImmutableList<ConnectionResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    public ConnectionTableEntity remoteToLocal(ConnectionResponse response) {
        // Both parts start empty, so a null or empty name stores two empty strings instead of
        // nulls, and a one-word name leaves lastName empty.
        String firstName = "";
        String lastName = "";

        if (!TextUtils.isEmpty(response.name())) {
            if (response.name().contains(" ")) {
                // The name is split at the first space only. For example, "Ana Maria Horvat" gives
                // firstName "Ana" and lastName "Maria Horvat", and " Ana" with a leading space
                // gives an empty firstName and lastName "Ana".
                firstName = response.name().substring(0, response.name().indexOf(' '));
                lastName = response.name().substring(response.name().indexOf(' ') + 1);
            } else
                firstName = response.name();
        }

        ConnectionTableEntity entity = new ConnectionTableEntity();
        entity.id(response.id());
        // The response's connection field becomes the entity's type.
        entity.type(response.connection());
        entity.firstName(firstName);
        entity.lastName(lastName);
        entity.title(response.title());
        // The response's status is stored under the entity's headline field.
        entity.headline(response.status());
        entity.pictureUrl(response.pictureUrl());
        entity.linkedinUrl(response.linkedin());
        entity.facebookUrl(response.facebook());
        entity.twitterUrl(response.twitter());
        entity.email(response.email());
        entity.phone(response.phone());
        return entity;
    }

    public ImmutableList<Connection> localToPresentation(ImmutableList<ConnectionTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    public Connection localToPresentation(ConnectionTableEntity tableEntity) {
        return Connection.builder()
                .id(tableEntity.id())
                .type(tableEntity.type())
                .firstName(tableEntity.firstName())
                .lastName(tableEntity.lastName())
                .title(tableEntity.title())
                .headline(tableEntity.headline())
                .pictureUrl(tableEntity.pictureUrl())
                .linkedinUrl(tableEntity.linkedinUrl())
                .facebookUrl(tableEntity.facebookUrl())
                .twitterUrl(tableEntity.twitterUrl())
                .email(tableEntity.email())
                .phone(tableEntity.phone())
                .build();
    }
}
