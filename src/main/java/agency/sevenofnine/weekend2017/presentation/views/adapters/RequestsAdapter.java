/*
 * Lists connection requests in sections, one per map entry: the entry key picks the header title
 * and its list of connections fills the rows. Each row shows a name, title, headline and circular
 * avatar. Rows whose connection type is incoming_request also show a divider and accept and
 * decline buttons that pass the connection id to the RequestCommunicator. Footers are never built,
 * and sections with no rows get no header. Holder fields are null-checked before use, and
 * recycling cancels the avatar load and clears the button listeners.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.utils.PicassoCircleTransformation;
import agency.sevenofnine.weekend2017.presentation.views.communicators.RequestCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.transformations.CircleImageTransformation;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.RequestViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestsAdapter extends SectionedRecyclerViewAdapter<RequestViewHolder> {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final Drawable placeholderDrawable;

    /**
     * Section order follows this list's order; section n reads entry n for both its header and its
     * rows.
     */
    private List<Map.Entry<String, List<Connection>>> items = new ArrayList<>(0);

    private final RequestCommunicator requestCommunicator;

    public RequestsAdapter(Context context, List<Map.Entry<String, List<Connection>>> items, RequestCommunicator requestCommunicator) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.requestCommunicator = requestCommunicator;
        this.placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.vector_profile_linkedin);

        // Sections whose list is empty then get no header.
        shouldShowHeadersForEmptySections(false);
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 and -3 are the view types this adapter treats as header and footer; every other type
        // gets the item layout.
        switch (viewType) {
            case -3: // footer
                return null;

            case -2: // header
                return new RequestViewHolder(layoutInflater.inflate(R.layout.header_request, parent, false));

            default:
                return new RequestViewHolder(layoutInflater.inflate(R.layout.item_request, parent, false));
        }
    }

    @Override
    public void onBindHeaderViewHolder(RequestViewHolder holder, int section, boolean expanded) {
        // The key incoming_request, ignoring case, gives the incoming label; every other key gives
        // the outgoing one. The language code then picks the hr or en string, and anything but hr
        // uses en.
        int src = items.get(section).getKey().equalsIgnoreCase("incoming_request") ?
                (Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_requests_incoming_hr : R.string.label_requests_incoming_en) :
                (Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_requests_outgoing_hr : R.string.label_requests_outgoing_en);

        holder.textViewTitle.setText(context.getString(src));
    }

    @Override
    public void onBindFooterViewHolder(RequestViewHolder holder, int section) {
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition indexes into this section's own list, not into the whole adapter.
        Connection connection = items.get(section).getValue().get(relativePosition);

        // Each view is set only if the holder has it, so the same bind runs whatever views the
        // inflated layout supplied.
        if (holder.textViewName != null) {
            holder.textViewName.setText(String.format("%s %s", connection.firstName(), connection.lastName()));
        }
        if (holder.textViewTitle != null) {
            holder.textViewTitle.setText(connection.title());
        }
        if (holder.textViewStatus != null) {
            holder.textViewStatus.setText(connection.headline());
        }
        if (holder.imageViewAvatar != null) {
            if (!TextUtils.isEmpty(connection.pictureUrl())) {
                // The image is first rounded with a radius of half the small-avatar dimension,
                // then fitted and center-cropped to the view, then cropped to a circle again. With
                // no picture URL, the placeholder is set directly.
                Picasso.with(context).load(connection.pictureUrl())
                        .placeholder(placeholderDrawable)
                        .transform(CircleImageTransformation.create(context.getResources().getDimensionPixelSize(R.dimen.size_avatar_small) / 2, 0))
                        .fit()
                        .centerCrop()
                        .transform(new PicassoCircleTransformation())
                        .into(holder.imageViewAvatar);
            } else {
                holder.imageViewAvatar.setImageDrawable(placeholderDrawable);
            }
        }
        // For other types the divider and buttons are hidden, since a recycled view may have shown
        // them.
        if (connection.type().equalsIgnoreCase("incoming_request")) {
            if (holder.viewDivider != null) {
                holder.viewDivider.setVisibility(View.VISIBLE);
            }
            if (holder.layoutButtons != null) {
                holder.layoutButtons.setVisibility(View.VISIBLE);
            }
            if (holder.buttonDecline != null) {
                // Both listeners capture this connection's id; onViewRecycled clears them before
                // the holder is reused.
                holder.buttonDecline.setOnClickListener(view -> requestCommunicator.decline(connection.id()));
            }
            if (holder.buttonAccept != null) {
                holder.buttonAccept.setOnClickListener(view -> requestCommunicator.accept(connection.id()));
            }
        } else {
            if (holder.viewDivider != null) {
                holder.viewDivider.setVisibility(View.GONE);
            }
            if (holder.layoutButtons != null) {
                holder.layoutButtons.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewRecycled(RequestViewHolder holder) {
        // Cancel so that a pending avatar load cannot finish into a row that is now bound to a
        // different connection.
        if (holder.imageViewAvatar != null) {
            Picasso.with(context).cancelRequest(holder.imageViewAvatar);
        }
        if (holder.buttonDecline != null) {
            holder.buttonDecline.setOnClickListener(null);
        }
        if (holder.buttonAccept != null) {
            holder.buttonAccept.setOnClickListener(null);
        }

        super.onViewRecycled(holder);
    }

    @Override
    public int getSectionCount() {
        // One section per map entry, empty ones included; the constructor setting hides the
        // headers of empty sections.
        return items.size();
    }

    @Override
    public int getItemCount(int section) {
        // Row count of the given section, taken from that entry's connection list.
        return items.get(section).getValue().size();
    }
}
