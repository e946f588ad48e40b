/*
 * Converts news posts from the remote PostResponse shape into local news entities, and those
 * entities into presentation News objects. On the way in, the timestamp is scaled and the avatar
 * object is flattened; every other field is copied by name. The presentation step copies the
 * stored values as they are. The list overloads map each element through the single-post overload
 * and return an ImmutableList in input order.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.NewsTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.News;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PostResponse;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

public class NewsConverter {

    public ImmutableList<NewsTableEntity> remoteToLocal(ImmutableList<PostResponse> responses) {
        return ImmutableList.copyOf(Stream.of(responses)
                .map(this::remoteToLocal)
                .collect(Collectors.toList()));
    }

    public NewsTableEntity remoteToLocal(PostResponse response) {
        NewsTableEntity entity = new NewsTableEntity();
        entity.id(response.id());
        entity.source(response.source());
        // The response timestamp is scaled by 1000, as from seconds to milliseconds: 1500000000
        // becomes 1500000000000. If the getter returns an int, the L suffix makes the product a
        // long, so it cannot overflow.
        entity.createdTimestamp(response.createdTimestamp() * 1000L);
        entity.created(response.created());
        // Only the uri of the nested avatar object is kept, flattened into avatarUrl, so every
        // response must carry a non-null avatar.
        entity.avatarUrl(response.avatar().uri());
        entity.text(response.text());
        entity.user(response.user());
        entity.handle(response.handle());
        entity.imageUrl(response.imageUrl());
        entity.imageWidth(response.imageWidth());
        entity.imageHeight(response.imageHeight());
        entity.story(response.story());
        entity.thumb(response.thumb());
        entity.featured(response.featured());
        return entity;
    }

    public ImmutableList<News> localToPresentation(ImmutableList<NewsTableEntity> tableEntities) {
        return ImmutableList.copyOf(Stream.of(tableEntities)
                .map(this::localToPresentation)
                .collect(Collectors.toList()));
    }

    public News localToPresentation(NewsTableEntity tableEntity) {
        return News.builder()
                .id(tableEntity.id())
                .source(tableEntity.source())
                .createdTimestamp(tableEntity.createdTimestamp())
                .created(tableEntity.created())
                .avatarUrl(tableEntity.avatarUrl())
                .text(tableEntity.text())
                .user(tableEntity.user())
                .handle(tableEntity.handle())
                .imageUrl(tableEntity.imageUrl())
                .imageWidth(tableEntity.imageWidth())
                .imageHeight(tableEntity.imageHeight())
                .story(tableEntity.story())
                .thumb(tableEntity.thumb())
                .featured(tableEntity.featured())
                .build();
    }
}
