/*
 * Shows news feed rows from a mutable list that prepend grows at the front. Stable ids taken from
 * each news id let RecyclerView match rows across inserts. Binding fills in a relative creation
 * time, user and handle, HTML-rendered text, a circle-cropped avatar, a source icon and an
 * optional image. Tapping the handle opens the matching social profile through Router.
 * onViewRecycled cancels the image requests, clears all three images and removes the listener.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.News;
import agency.sevenofnine.weekend2017.presentation.utils.PicassoCircleTransformation;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.utils.kits.DateTimeKit;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.NewsViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    /**
     * Starts empty. Within this adapter, items are only added at the front, through prepend.
     */
    private List<News> items = new ArrayList<>(0);

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final Drawable placeholderDrawable;

    public NewsAdapter(Context context) {
        this.context = context;

        layoutInflater = LayoutInflater.from(context);

        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.speaker_missing);

        // getItemId returns each news item's id, so ids must be unique across the list for stable
        // ids to hold.
        setHasStableIds(true);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(layoutInflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        final News news = items.get(position);
        // The relative time is computed at bind time, so it is only refreshed when the row is
        // rebound.
        holder.textViewCreated.setText(DateTimeKit.formatToRelativeTime(context, news.createdTimestamp()));
        holder.textViewHandle.setText(String.format("%s %s", news.user(), news.handle()));
        holder.textViewText.setText(Html.fromHtml(news.text()));

        // Picasso rejects an empty path; a null one shows the placeholder.
        Picasso.with(context)
                .load(TextUtils.isEmpty(news.avatarUrl()) ? null : news.avatarUrl())
                .error(placeholderDrawable)
                .placeholder(placeholderDrawable)
                .fit()
                .transform(new PicassoCircleTransformation())
                .into(holder.imageViewAvatar);

        // Skipped for an empty source. An unrecognised source name passes resource 0 from
        // sourceToDrawable.
        if (!TextUtils.isEmpty(news.source())) {
            holder.imageViewSource.setImageResource(sourceToDrawable(news.source()));
        }

        // With no image URL, no request is made, and the view keeps the null drawable that
        // onViewRecycled set.
        if (!TextUtils.isEmpty(news.imageUrl())) {
            Picasso.with(context)
                    .load(news.imageUrl())
                    .into(holder.imageViewImage);
        }

        holder.layoutHandle.setOnClickListener(view -> {
            // source and handle are captured at bind time. Which route opens is decided in
            // resolveRoute.
            resolveRoute(news.source(), news.handle());
        });
    }

    @Override
    public void onViewRecycled(NewsViewHolder holder) {
        Picasso.with(context).cancelRequest(holder.imageViewAvatar);
        Picasso.with(context).cancelRequest(holder.imageViewImage);
        Picasso.with(context).cancelRequest(holder.imageViewSource);

        // Clearing all three images means the next bind starts from empty views, since the source
        // and content images are set only conditionally.
        holder.imageViewAvatar.setImageDrawable(null);
        holder.imageViewSource.setImageDrawable(null);
        holder.imageViewImage.setImageDrawable(null);

        holder.layoutHandle.setOnClickListener(null);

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
     * The parameter shadows the field, so this.items is the adapter's list. Example: with [A, B],
     * prepending [C, D] gives [C, D, A, B] and notifies two inserts at 0. An empty input changes
     * nothing and sends no notification.
     */
    public void prepend(ImmutableList<News> items) {
        final int count = items.size();

        if (!items.isEmpty()) {
            this.items.addAll(0, items);

            // Notify the underlying adapter that data set is altered
            notifyItemRangeInserted(0, count);
        }
    }

    /**
     * Maps the three known source names to their icons. Any other string returns 0.
     */
    private int sourceToDrawable(String source) {
        switch (source) {
            case "facebook":
                return R.drawable.vector_source_facebook;
            case "instagram":
                return R.drawable.vector_source_instagram;
            case "twitter":
                return R.drawable.vector_source_twitter;
            default:
                return 0;
        }
    }

    /**
     * facebook opens without the handle, instagram and twitter pass it on, and any other source
     * does nothing.
     */
    private void resolveRoute(String source, String handle) {
        switch (source) {
            case "facebook":
                Router.showFacebook(context);
                break;
            case "instagram":
                Router.showInstagram(context, handle);
                break;
            case "twitter":
                Router.showTwitter(context, handle);
                break;
            default:
                break;
        }
    }
}
