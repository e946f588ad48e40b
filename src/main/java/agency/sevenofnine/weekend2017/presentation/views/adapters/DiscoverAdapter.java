/*
 * Binds suggested Connection models into rows with name, title, headline, a circular avatar and a
 * request button that reports the connection id to DiscoverCommunicator. Rows use the Connection
 * id as a stable id. After a request is handled, the caller can drop a row with removeById, which
 * replaces the immutable list and animates the single removal.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.presentation.views.communicators.DiscoverCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.transformations.CircleImageTransformation;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.DiscoverViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverViewHolder> {

    private final Context context;
    private final DiscoverCommunicator discoverCommunicator;
    private final LayoutInflater layoutInflater;
    private final Drawable placeholderDrawable;
    /**
     * Replaced wholesale by removeById rather than mutated, because ImmutableList cannot be
     * changed in place.
     */
    private ImmutableList<Connection> items = ImmutableList.of();

    public DiscoverAdapter(Context context, ImmutableList<Connection> items, DiscoverCommunicator discoverCommunicator) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.discoverCommunicator = discoverCommunicator;
        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.vector_profile_linkedin);
        setHasStableIds(true);
    }

    @Override
    public DiscoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscoverViewHolder(layoutInflater.inflate(R.layout.item_discover, parent, false));
    }

    @Override
    public void onBindViewHolder(DiscoverViewHolder holder, int position) {
        Connection connection = items.get(position);
        holder.textViewName.setText(String.format("%s %s", connection.firstName(), connection.lastName()));
        holder.textViewTitle.setText(connection.title());
        holder.textViewStatus.setText(connection.headline());

        if (!TextUtils.isEmpty(connection.pictureUrl())) {
            Picasso.with(context)
                    .load(connection.pictureUrl())
                    .placeholder(placeholderDrawable)
                    .transform(CircleImageTransformation.create(context.getResources().getDimensionPixelSize(R.dimen.size_avatar_small) / 2, 0))
                    .fit()
                    .centerCrop()
                    .into(holder.imageViewAvatar);
        } else {
            holder.imageViewAvatar.setImageDrawable(placeholderDrawable);
        }

        // The lambda captures this row's connection, so the id sent is the one bound here even if
        // positions later shift.
        holder.buttonRequest.setOnClickListener(view -> discoverCommunicator.connect(connection.id()));
    }

    @Override
    public void onViewRecycled(DiscoverViewHolder holder) {
        // Clearing the listener and the pending image load keeps a recycled row from firing or
        // showing data of its previous item.
        holder.buttonRequest.setOnClickListener(null);
        Picasso.with(context).cancelRequest(holder.imageViewAvatar);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id();
    }

    /**
     * The index is found first because notifyItemRemoved needs the old position. The list is then
     * rebuilt without every item carrying that id. For example, ids [4, 9, 12] and removing 9 give
     * index 1, a new list [4, 12] and notifyItemRemoved(1). An id that is not present changes
     * nothing.
     */
    public void removeById(long id) {
        Optional<IntPair<Connection>> maybeConnection = Stream.of(items).indexed().filter(e -> e.getSecond().id() == id).findFirst();

        if (maybeConnection.isPresent()) {
            int connectionIndex = maybeConnection.get().getFirst();
            items = ImmutableList.copyOf(Stream.of(items).filterNot(connection -> connection.id() == id).collect(Collectors.toList()));
            notifyItemRemoved(connectionIndex);
        }
    }
}
