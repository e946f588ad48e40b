/*
 * Binds Location items to RecyclerView rows and gives the first and last rows their own top and
 * bottom backgrounds and wider outer padding, so the list reads as one block. Each row loads its
 * thumbnail from a remote media path with Picasso. If that load fails, a bundled asset image is
 * loaded instead, but only for locations whose id appears in the location mappings read from
 * MappingRepository at construction. Tapping a row routes to that location's screen.
 * onViewRecycled cancels the pending image request and drops the listener, so a reused row does
 * not show a stale image or open the wrong target.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;
import agency.sevenofnine.weekend2017.domain.respositories.MappingRepository;
import agency.sevenofnine.weekend2017.presentation.utils.PicassoRoundedCornersTransformator;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.LocationViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class LocationsAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    /**
     * Starts empty and is replaced by the constructor's list, which fixes the rows this adapter
     * shows.
     */
    private ImmutableList<Location> items = ImmutableList.of();
    private ImmutableList<Mapping> mappings = ImmutableList.of();

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final Drawable placeholderDrawable;
    private final Drawable firstBackground;
    private final Drawable lastBackground;
    /**
     * Not final because it is captured lazily from the first inflated row's own background in
     * onCreateViewHolder, not loaded from a resource id.
     */
    private Drawable middleBackground;

    private final int padding_4;
    private final int padding_8;

    public LocationsAdapter(Context context, ImmutableList<Location> items, int type) {
        this.context = context;
        this.items = items;
        this.layoutInflater = LayoutInflater.from(context);

        // 7 = hotels, 8 = restaurants, anything else = vineries
        placeholderDrawable = ContextCompat.getDrawable(context, type == 7 ? R.drawable.layerlist_background_location_hotel : type == 8
                ? R.drawable.layerlist_background_location_restaurant : R.drawable.layerlist_background_location_vinery);

        firstBackground = ContextCompat.getDrawable(context, R.drawable.shape_background_item_top);
        lastBackground = ContextCompat.getDrawable(context, R.drawable.shape_background_item_bottom);

        // Pixel sizes for onBindViewHolder: inner row edges get padding_4, and the outer edges of
        // the first and last rows get padding_8.
        this.padding_4 = context.getResources().getDimensionPixelSize(R.dimen.margin_xsmall);
        this.padding_8 = context.getResources().getDimensionPixelSize(R.dimen.margin_small);

        // Fetched once; fallbackToAssetsIfFound checks ids against this snapshot only.
        mappings = MappingRepository.getInstance(context).locations();
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LocationViewHolder holder = new LocationViewHolder(layoutInflater.inflate(R.layout.item_location, parent, false));
        // Only the first holder's layout background is kept, and that same Drawable instance is
        // later set on every middle row.
        if (middleBackground == null) {
            middleBackground = holder.rootLayout.getBackground();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {
        // Middle rows get back the layout's own background, so a recycled first or last row does
        // not keep its rounded background. With a single item, the bottom background wins because
        // it is set second.
        if (position == 0) {
            holder.rootLayout.setBackground(firstBackground);
        } else if (position != getItemCount() - 1) {
            holder.rootLayout.setBackground(middleBackground);
        }

        if (position == getItemCount() - 1) {
            holder.rootLayout.setBackground(lastBackground);
        }

        // Example with three items: row 0 gets top padding_8 and bottom padding_4, row 1 gets
        // padding_4 on both, and row 2 gets top padding_4 and bottom padding_8. Left and right are
        // always padding_8.
        holder.rootLayout.setPadding(padding_8, position == 0 ? padding_8 : padding_4, padding_8, position == getItemCount() - 1 ? padding_8 : padding_4);

        final Location location = items.get(position);
        holder.textViewName.setText(location.name());
        holder.textViewAddress.setText(location.address());

        // The image path is the location's imageUrl appended to the media base. The callback only
        // acts on failure.
        Picasso.with(context)
                .load(String.format("%smedia/%s", "https://events.example/", location.imageUrl()))
                .placeholder(placeholderDrawable)
                .fit()
                .centerCrop()
                .transform(new PicassoRoundedCornersTransformator(36, 0))
                .into(holder.imageViewThumb, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // location is captured per bind, so the fallback looks up the id of the
                        // row that made this request.
                        fallbackToAssetsIfFound(holder.imageViewThumb, location);
                    }
                });

        holder.rootLayout.setOnClickListener(view -> Router.showLocation(context, location.id()));
    }

    @Override
    public void onViewRecycled(LocationViewHolder holder) {
        // Cancelling keeps a late result from landing in an ImageView that is about to show
        // another location.
        Picasso.with(context)
                .cancelRequest(holder.imageViewThumb);

        holder.imageViewThumb.setImageDrawable(null);

        holder.rootLayout.setOnClickListener(null);

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void fallbackToAssetsIfFound(ImageView view, Location location) {
        // Linear scan of mappings by id. With no match, nothing is loaded and the view keeps
        // whatever the failed request left in it.
        if (Stream.of(mappings).filter(value -> value.id() == location.id()).findFirst().isPresent()) {
            Picasso.with(context)
                    .load(String.format("file:///android_asset/images/locations/%s.jpg", location.id()))
                    .noFade()
                    .placeholder(placeholderDrawable)
                    .fit()
                    .centerCrop()
                    .transform(new PicassoRoundedCornersTransformator(36, 0))
                    .into(view);
        }
    }
}
