/*
 * Shows the user's connections in a pull-to-refresh list and opens a detail dialog for each one.
 * It acts as the view for a ConnectionsPresenter created in onCreate. A swipe calls
 * presenter.connections(). When the presenter reports onConnectionsSaved, the fragment asks for
 * the "connected" subset through refresh(). Results arrive in onConnections, which swaps in a new
 * adapter and toggles the empty layout. A row's detail click asks the presenter for that
 * connection by id, and the answer comes back through onConnection to open a dialog whose buttons
 * hand off to Router.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.ConnectionsContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.ConnectionsPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.adapters.ConnectionsAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.ConnectionsCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.transformations.CircleImageTransformation;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.ConnectionDetailViewHolder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConnectionsFragment extends BaseFragment<ConnectionsContract.Presenter>
                                    implements
                                        ConnectionsContract.View,
                                        ConnectionsCommunicator,
                                        SwipeRefreshLayout.OnRefreshListener {

    //region Variables

    private static final String TAG = "ConnectionsFragment";

    //endregion


    //region Views

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.layout_empty)
    public LinearLayout layoutEmpty;

    @BindView(R.id.textview_empty)
    public TextView textViewEmpty;

    //endregion


    //region Constructor

    public ConnectionsFragment() {
        // Required empty constructor
    }

    public static ConnectionsFragment newInstance() {
        return new ConnectionsFragment();
    }

    //endregion


    //region Fragment lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so the presenter exists before onCreateView or any refresh uses it.
        presenter = new ConnectionsPresenter(getContext(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_connections, container, false);

        super.bind(this, view);

        // All three helpers need the views bound just above.
        reloadLayout();
        setupSwipeRefresh();
        setupRecyclerView();

        return view;
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);

        // Stopping the spinner here keeps a failed swipe from spinning indefinitely.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onConnections(ImmutableList<Connection> connections) {
        // An empty list shows the empty layout, but the adapter below is still replaced, so old
        // rows disappear too.
        if (connections.isEmpty()) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }

        // A new adapter replaces the old one on every result. Passing this as the communicator
        // routes row clicks back to onDetailClicked and the social and contact handlers.
        recyclerView.setAdapter(new ConnectionsAdapter(getContext(), connections, this));
    }

    @Override
    public void onConnection(Connection connection) {
        showDetailDialog(connection);
    }

    //endregion


    //region Detail click

    @Override
    public void onDetailClicked(long userId) {
        // The answer arrives asynchronously through onConnection.
        presenter.connectionById(userId);
    }

    //endregion


    //region On item clicked

    @Override
    public void onLinkedInClicked(String id) {
        try {
            // UTF-8 is supported on every Java platform, so the catch only satisfies the checked
            // exception.
            Router.showLinkedin(getActivity(), URLEncoder.encode(id, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onFacebookClicked(String id) {
        Router.showFacebook(getContext(), id);
    }

    @Override
    public void onTwitterClicked(String id) {
        Router.showTwitter(getContext(), id);
    }

    @Override
    public void onEmailClicked(String email) {
        Router.openEmail(getContext(), email);
    }

    @Override
    public void onPhoneClicked(String phone) {
        Router.openDialer(getContext(), phone);
    }

    @Override
    public void onSMSClicked(String phone) {
        Router.openSMS(getContext(), phone);
    }

    //endregion


    //region SwipeRefresh listener

    @Override
    public void onRefresh() {
        // A swipe triggers a full fetch; the spinner stops in onConnectionsSaved or showError.
        presenter.connections();
    }

    @Override
    public void onConnectionsSaved() {
        // Requests the filtered list before stopping the spinner started by the swipe.
        refresh();

        swipeRefreshLayout.setRefreshing(false);
    }

    public void refresh() {
        // "connected" is passed to the presenter as a filter for which connections to return.
        presenter.connections("connected");
    }

    //endregion


    //region Helper methods

    private void reloadLayout() {
        // Only a language of "hr" (any case) picks the _hr string; every other value falls back to
        // _en.
        textViewEmpty.setText(getString(
                Weekend10App.language.equalsIgnoreCase("hr") ?
                        R.string.label_connections_empty_hr :
                        R.string.label_connections_empty_en
        ));
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.colorAccent),
                ContextCompat.getColor(getContext(), R.color.colorSecondary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimaryDark),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorSecondary),
                ContextCompat.getColor(getContext(), R.color.colorAccent)
        );
    }

    private void setupRecyclerView() {
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Adds a small margin before the first and after the last item, with transparent dividers
        // between items.
        recyclerView.addItemDecoration(new StartOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent)));
        recyclerView.addItemDecoration(new EndOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
    }

    private void showDetailDialog(Connection connection) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The view is inflated with no parent because the AlertDialog supplies its container.
        View dialogView = inflater.inflate(R.layout.dialog_connection, null, false);

        ConnectionDetailViewHolder holder = new ConnectionDetailViewHolder(dialogView);

        if (!TextUtils.isEmpty(connection.pictureUrl()))
        {
            // The circle radius is half the medium avatar size, e.g. 96 px gives 48.
            Picasso.with(getContext())
                    .load(connection.pictureUrl())
                    .placeholder(ContextCompat.getDrawable(getContext(), R.drawable.vector_profile_linkedin))
                    .transform(CircleImageTransformation.create(getContext().getResources().getDimensionPixelSize(R.dimen.size_avatar_medium) / 2, 0))
                    .fit()
                    .centerCrop()
                    .into(holder.imageViewAvatar);
        } else {
            holder.imageViewAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vector_profile_linkedin));
        }

        holder.textViewName.setText(String.format("%s %s", connection.firstName(), connection.lastName()));
        holder.textViewTitle.setText(connection.title());

        // INVISIBLE rather than GONE keeps the status line's space, so the layout does not shift.
        holder.textViewStatus.setVisibility(TextUtils.isEmpty(connection.headline()) ? View.INVISIBLE : View.VISIBLE);
        holder.textViewStatus.setText(connection.headline());

        AlertDialog dialog = new AlertDialog
                .Builder(getContext())
                .setCancelable(true)
                .setView(dialogView)
                .create();

        // The dialog also closes on back or outside touch, since setCancelable(true).
        holder.buttonClose.setOnClickListener(button -> dialog.dismiss());

        String linkedInId = connection.linkedinUrl().replace("https://www.linkedin.com/in", "").replace("/", "");
        // An empty id leaves the button without a listener and shows the disabled icon instead.
        if (!TextUtils.isEmpty(linkedInId))
        {
            holder.buttonLinkedIn.setOnClickListener(button -> onLinkedInClicked(linkedInId));
        } else {
            holder.buttonLinkedIn.setImageResource(R.drawable.vector_logo_linkedin_small_disabled);
        }

        String facebookId = connection.facebookUrl().replace("https://www.facebook.com", "").replace("/", "");
        if (!TextUtils.isEmpty(facebookId))
        {
            holder.buttonFacebook.setOnClickListener(button -> onFacebookClicked(facebookId));
        } else {
            holder.buttonFacebook.setImageResource(R.drawable.vector_logo_facebook_small_disabled);
        }

        String twitterId = connection.twitterUrl().replace("https://www.twitter.com", "").replace("/", "");
        if (!TextUtils.isEmpty(twitterId))
        {
            holder.buttonTwitter.setOnClickListener(button -> onTwitterClicked(twitterId));
        } else {
            holder.buttonTwitter.setImageResource(R.drawable.vector_logo_twitter_small_disabled);
        }

        // One phone check drives both the call and the SMS buttons.
        if (!TextUtils.isEmpty(connection.phone()))
        {
            holder.buttonPhone.setOnClickListener(button -> onPhoneClicked(connection.phone()));
            holder.buttonSMS.setOnClickListener(button -> onSMSClicked(connection.phone()));
        } else {
            holder.buttonPhone.setImageResource(R.drawable.vector_logo_phone_small_disabled);
            holder.buttonSMS.setImageResource(R.drawable.vector_logo_sms_small_disabled);
        }

        if (!TextUtils.isEmpty(connection.email()))
        {
            holder.buttonEmail.setOnClickListener(button -> onEmailClicked(connection.email()));
        } else {
            holder.buttonEmail.setImageResource(R.drawable.vector_logo_mail_small_disabled);
        }

        dialog.show();
    }

    //endregion
}
