/*
 * Binds a list of Connection models into rows showing name, title, an optional headline, a
 * circular avatar and a row of contact buttons. Each contact channel is enabled or greyed out
 * depending on whether its data is present. Taps are forwarded to the ConnectionsCommunicator
 * together with the id, handle, phone or email. The list is fixed at construction and rows use the
 * Connection id as a stable id. Recycling clears every listener and cancels any pending Picasso
 * load, so a reused row keeps nothing from its previous item.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.presentation.views.communicators.ConnectionsCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.transformations.CircleImageTransformation;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.ConnectionViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class ConnectionsAdapter extends RecyclerView.Adapter<ConnectionViewHolder> {

    private final Context context;
    private final ConnectionsCommunicator connectionsCommunicator;
    private final LayoutInflater layoutInflater;
    /**
     * Loaded once and shared by every row, both as the Picasso placeholder and as the avatar when
     * no picture URL exists.
     */
    private final Drawable placeholderDrawable;
    private ImmutableList<Connection> items = ImmutableList.of();

    public ConnectionsAdapter(Context context, ImmutableList<Connection> items, ConnectionsCommunicator connectionsCommunicator) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.connectionsCommunicator = connectionsCommunicator;
        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.vector_profile_linkedin);
        // Stable ids come from getItemId, which returns the Connection id, so RecyclerView can
        // match rows across changes. This needs ids to be unique within items.
        setHasStableIds(true);
    }

    @Override
    public ConnectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConnectionViewHolder(layoutInflater.inflate(R.layout.item_connection, parent, false));
    }

    @Override
    public void onBindViewHolder(ConnectionViewHolder holder, int position) {
        Connection connection = items.get(position);
        holder.textViewName.setText(String.format("%s %s", connection.firstName(), connection.lastName()));
        holder.textViewTitle.setText(connection.title());
        // INVISIBLE rather than GONE keeps the headline's space in the layout, so rows line up
        // whether or not a headline exists.
        holder.textViewStatus.setVisibility(TextUtils.isEmpty(connection.headline()) ? View.INVISIBLE : View.VISIBLE);
        holder.textViewStatus.setText(connection.headline());

        // The circle radius is half the small avatar dimension. For example, a 48px avatar gives a
        // 24px radius.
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

        holder.rootLayout.setOnClickListener(view -> connectionsCommunicator.onDetailClicked(connection.id()));


        String linkedinId = connection.linkedinUrl().replace("https://www.linkedin.com/in", "").replace("/", "");
        if (!TextUtils.isEmpty(linkedinId)) {
            holder.buttonLinkedIn.setImageResource(R.drawable.vector_logo_linkedin_small);
            holder.buttonLinkedIn.setOnClickListener(view -> connectionsCommunicator.onLinkedInClicked(linkedinId));
        } else {
            holder.buttonLinkedIn.setImageResource(R.drawable.vector_logo_linkedin_small_disabled);
        }

        String facebookId = connection.facebookUrl().replace("https://www.facebook.com", "").replace("/", "");
        if (!TextUtils.isEmpty(facebookId)) {
            holder.buttonFacebook.setImageResource(R.drawable.vector_logo_facebook_small);
            holder.buttonFacebook.setOnClickListener(view -> connectionsCommunicator.onFacebookClicked(facebookId));
        } else {
            holder.buttonFacebook.setImageResource(R.drawable.vector_logo_facebook_small_disabled);
        }

        String twitterId = connection.twitterUrl().replace("https://www.twitter.com", "").replace("/", "");
        if (!TextUtils.isEmpty(twitterId)) {
            holder.buttonTwitter.setImageResource(R.drawable.vector_logo_twitter_small);
            holder.buttonTwitter.setOnClickListener(view -> connectionsCommunicator.onTwitterClicked(twitterId));
        } else {
            holder.buttonTwitter.setImageResource(R.drawable.vector_logo_twitter_small_disabled);
        }

        // A single phone value drives both the call and the SMS button, so both are enabled or
        // disabled together.
        if (!TextUtils.isEmpty(connection.phone())) {
            holder.buttonPhone.setImageResource(R.drawable.vector_logo_phone_small);
            holder.buttonSMS.setImageResource(R.drawable.vector_logo_sms_small);
            holder.buttonPhone.setOnClickListener(view -> connectionsCommunicator.onPhoneClicked(connection.phone()));
            holder.buttonSMS.setOnClickListener(view -> connectionsCommunicator.onSMSClicked(connection.phone()));
        } else {
            holder.buttonPhone.setImageResource(R.drawable.vector_logo_phone_small_disabled);
            holder.buttonSMS.setImageResource(R.drawable.vector_logo_sms_small_disabled);
        }

        if (!TextUtils.isEmpty(connection.email())) {
            holder.buttonEmail.setImageResource(R.drawable.vector_logo_mail_small);
            holder.buttonEmail.setOnClickListener(view -> connectionsCommunicator.onEmailClicked(connection.email()));
        } else {
            holder.buttonEmail.setImageResource(R.drawable.vector_logo_mail_small_disabled);
        }
    }

    /**
     * Listeners are cleared because the disabled branches in onBindViewHolder never set a
     * listener. Without this, a recycled row could keep a previous item's handler. Cancelling the
     * Picasso request stops a slow avatar load from landing in a row now showing another
     * connection.
     */
    @Override
    public void onViewRecycled(ConnectionViewHolder holder) {
        holder.rootLayout.setOnClickListener(null);
        holder.buttonLinkedIn.setOnClickListener(null);
        holder.buttonFacebook.setOnClickListener(null);
        holder.buttonTwitter.setOnClickListener(null);
        holder.buttonPhone.setOnClickListener(null);
        holder.buttonSMS.setOnClickListener(null);
        holder.buttonEmail.setOnClickListener(null);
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
}
