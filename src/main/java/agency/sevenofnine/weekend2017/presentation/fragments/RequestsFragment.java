/*
 * Lists connection requests grouped by type, lets the user accept or decline each one, and
 * supports pull-to-refresh. onCreateView binds the views, sets the empty-state text for the app
 * language and configures the swipe layout and the list, but it loads no data itself. Data arrives
 * through onConnections, which toggles the empty view and rebuilds the adapter. Accept and decline
 * go from the adapter to the presenter, and their callbacks trigger onRefresh. onConnectionsSaved
 * triggers refresh and stops the swipe spinner.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.RequestsContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.RequestsPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.views.adapters.RequestsAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.RequestCommunicator;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RequestsFragment extends BaseFragment<RequestsContract.Presenter> implements
    RequestsContract.View, RequestCommunicator, SwipeRefreshLayout.OnRefreshListener {

  //region Static fields

  private static final String TAG = "RequestsFragment";

  //endregion

  //region Views

  @BindView(R.id.swiperefreshlayout) public SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recyclerview) public RecyclerView recyclerView;
  /**
   * Shown when the connection list is empty and hidden otherwise.
   */
  @BindView(R.id.layout_empty) public LinearLayout layoutEmpty;
  @BindView(R.id.textview_empty) public TextView textViewEmpty;

  //endregion

  //region Creators

  public static RequestsFragment newInstance() {
    return new RequestsFragment();
  }

  //endregion

  //region Lifecycle methods

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new RequestsPresenter(getContext(), this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View mRootView = inflater.inflate(R.layout.fragment_requests, container, false);
    super.bind(this, mRootView);
    // reloadLayout reads textViewEmpty, so it runs after binding. No request is made here, so the
    // list has no adapter until onConnections is called.
    reloadLayout();
    setupSwipeRefresh();
    setupRecyclerView();
    return mRootView;
  }

  //region BaseView implementation

  @Override public void showError(Throwable throwable) {
    Log.e(TAG, throwable.getMessage(), throwable);
  }

  @Override public void showLoading(boolean show) {

  }

  //endregion

  //region BaseConnectionsView implementation

  @Override public void onConnections(ImmutableList<Connection> connections) {
    // The empty view is toggled, but the adapter is still replaced below, so an empty list also
    // clears any rows shown before.
    if (connections.isEmpty()) {
      layoutEmpty.setVisibility(View.VISIBLE);
    } else {
      layoutEmpty.setVisibility(View.GONE);
    }

    // Sorting before grouping keeps each type's connections in first-name order inside its group,
    // because grouping keeps encounter order within a group.
    List<Map.Entry<String, List<Connection>>> groups = Stream.of(connections)
        .sortBy(Connection::firstName)
        .groupBy(Connection::type)
        .toList();
    // Reverses only the order of the groups, not the connections inside each: groups [A, B, C]
    // become [C, B, A].
    Collections.reverse(groups);

    recyclerView.setAdapter(new RequestsAdapter(getContext(), groups, this));
  }

  @Override public void onConnectionDeclined(long connectionId) {
    // Any accept or decline result reloads the list through the same path as a swipe.
    onRefresh();
  }

  @Override public void onConnectionAccepted(long connectionId) {
    onRefresh();
  }

  //endregion

  //region Adapter implementation

  @Override public void decline(long connectionId) {
    // The response is reported before the presenter call, so the report does not depend on the
    // request's outcome.
    FirebaseEventsHelper.Companion.getInstance().connectionRequestResponse(false);
    // declineConnection gets false and acceptConnection gets true as the second argument, matching
    // the value reported just above.
    presenter.declineConnection(connectionId, false);
  }

  @Override public void accept(long connectionId) {
    FirebaseEventsHelper.Companion.getInstance().connectionRequestResponse(true);
    presenter.acceptConnection(connectionId, true);
  }

  //endregion

  //region Implementation of SwipeRefreshLayout.OnRefreshListener

  @Override public void onRefresh() {
    // Calls the presenter's no-argument connections(), unlike refresh(), which passes a
    // request-type string.
    presenter.connections();
  }

  //endregion

  //region Refresh callbacks

  public void refresh() {
    presenter.connections("incoming_outgoing_request");
  }


  /**
   * This is the only place in this class that turns the swipe spinner off, so it keeps spinning
   * until the presenter reports the connections saved.
   */
  @Override public void onConnectionsSaved() {
    refresh();
    swipeRefreshLayout.setRefreshing(false);
  }

  //endregion

  //endregion

  //region Setup methods

  private void setupSwipeRefresh() {
    swipeRefreshLayout.setOnRefreshListener(this);
    // The seven colors form a symmetric cycle for the spinner, starting and ending with the accent
    // color.
    swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent),
        ContextCompat.getColor(getContext(), R.color.colorSecondary),
        ContextCompat.getColor(getContext(), R.color.colorPrimary),
        ContextCompat.getColor(getContext(), R.color.colorPrimaryDark),
        ContextCompat.getColor(getContext(), R.color.colorPrimary),
        ContextCompat.getColor(getContext(), R.color.colorSecondary),
        ContextCompat.getColor(getContext(), R.color.colorAccent));
  }

  private void setupRecyclerView() {
    recyclerView.setHasFixedSize(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Same decoration sequence as the recommended-lectures list: a small-margin offset at the
    // start, a transparent divider between rows and the same offset at the end.
    recyclerView.addItemDecoration(
        new StartOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
    recyclerView.addItemDecoration(new DividerItemDecoration(
        ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent)));
    recyclerView.addItemDecoration(
        new EndOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
  }

  private void reloadLayout() {
    // The comparison ignores case, so "hr" or "HR" picks the _hr label and any other language
    // value picks the _en one.
    textViewEmpty.setText(
        getString(Weekend10App.language.equalsIgnoreCase("hr")
            ? R.string.label_requests_empty_hr : R.string.label_requests_empty_en));
  }

  //endregion
}
