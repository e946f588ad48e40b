/*
 * Shows a searchable, pull-to-refresh list of connections and a visibility switch, and acts as the
 * view side of a presenter contract. The fragment creates its DiscoverPresenter in onCreate. After
 * binding views in onCreateView, it sets up the widgets and asks the presenter for connections and
 * the current user. Results come back through onConnections, onUser, onVisible, onConnectionsSaved
 * and onConnectionRequested. User actions go the other way: typing calls connections or
 * searchConnections, the switch calls sendVisibility, and the adapter calls connect. Every
 * callback uses the bound view fields, so each assumes the views are bound.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.DiscoverContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.DiscoverPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.views.adapters.DiscoverAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.DiscoverCommunicator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

/**
 * One instance is at once the presenter's view, the adapter's callback target and the swipe
 * listener, so all three paths end up in this object.
 */
public class DiscoverFragment extends BaseFragment<DiscoverContract.Presenter> implements
        DiscoverContract.View,
        DiscoverCommunicator,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DiscoverFragment.class.getSimpleName();

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    /**
     * Assigned directly by DiscoverFragment_ViewBinding during bind and set back to null by its
     * unbind, which is why they are public.
     */
    @BindView(R.id.switch_visibility) public SwitchCompat switchVisibility;
    @BindView(R.id.textview_subtitle) public TextView textViewSubtitle;
    @BindView(R.id.textview_empty) public TextView textViewEmpty;
    @BindView(R.id.layout_search) public RelativeLayout layoutSearch;
    @BindView(R.id.layout_empty) public LinearLayout layoutEmpty;
    @BindView(R.id.edittext_search) public EditText editTextSearch;
    @BindView(R.id.swiperefreshlayout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview) public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, before onCreateView runs, so it already exists
        // when init calls into it.
        presenter = new DiscoverPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding has to happen before init, because every setup step reads the bound fields.
        bind(this, v);

        init();

        return v;
    }

    @Override public void showError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }

    /**
     * Shows or hides the empty placeholder, then builds a new DiscoverAdapter, which replaces
     * whatever adapter was shown before. The stream copy gives the adapter its own ImmutableList
     * instead of the incoming one.
     */
    @Override public void onConnections(ImmutableList<Connection> connections) {
        if (connections.isEmpty()) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }

        recyclerView.setAdapter(new DiscoverAdapter(
                getContext(),
                ImmutableList.copyOf(Stream.of(connections).collect(Collectors.toList())),
                this));
    }

    /**
     * Relies on onConnections having already set a DiscoverAdapter. Only the row with the matching
     * id is removed; the rest of the list stays as shown.
     */
    @Override public void onConnectionRequested(long connectionId) {
        ((DiscoverAdapter) recyclerView.getAdapter()).removeById(connectionId);
    }

    /**
     * On false the switch is forced off, which fires onVisibilityChanged and so
     * sendVisibility(false) if the switch was on. On true the switch's current state is saved
     * through saveVisibility.
     */
    @Override public void onVisible(boolean visible) {
        if (!visible) {
            switchVisibility.setChecked(false);
        } else {
            presenter.saveVisibility(switchVisibility.isChecked());
        }
    }

    /**
     * setChecked fires onVisibilityChanged only when the value differs, so loading a user whose
     * availability already matches the switch sends nothing back to the presenter.
     */
    @Override public void onUser(User user) {
        switchVisibility.setChecked(user.available());
    }

    @Override
    public void connect(long connectionId) {
        // The analytics event is logged before the request is made, so it is recorded whatever the
        // request's outcome.
        FirebaseEventsHelper.Companion.getInstance().eventNetworkingRequest();
        presenter.requestConnection(connectionId);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only asks for connections; the spinner keeps turning until
        // onConnectionsSaved stops it.
        presenter.connections();
    }

    @Override
    public void onConnectionsSaved() {
        // Reloads the list through refresh() and stops the spinner that onRefresh left running.
        refresh();
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.button_clear)
    public void onClearClicked() {
        // Clearing the text fires onSearchTextChanged with an empty query, which reloads the full
        // list.
        editTextSearch.getText().clear();
    }

    @OnCheckedChanged(R.id.switch_visibility)
    public void onVisibilityChanged(boolean checked) {
        // Every change to the switch is sent to the presenter, whether the user made it or it came
        // from setChecked in onUser or onVisible.
        presenter.sendVisibility(checked);

        // Tints the track and thumb to match the new state; inside this callback checked and
        // isChecked() agree. init paints the first state, because this method runs only on
        // changes.
        switchVisibility.getTrackDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), checked ? R.color.colorPrimaryDark : R.color.background_gray), PorterDuff.Mode.SRC_IN);
        switchVisibility.getThumbDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), switchVisibility.isChecked() ? R.color.background_gray_divider : R.color.tab_disabled), PorterDuff.Mode.SRC_IN);
    }

    @OnTextChanged(R.id.edittext_search)
    public void onSearchTextChanged(CharSequence text) {
        // An empty query falls back to the unfiltered list, for example after deleting the last
        // letter of "ab". Any other text, such as "a", goes to searchConnections. Each keystroke
        // causes one presenter call.
        String query = text.toString();

        if (TextUtils.isEmpty(query)) {
            presenter.connections();
        } else {
            presenter.searchConnections(query);
        }
    }

    /**
     * Texts and widgets are set up before any presenter call, so results from refresh or user land
     * in views that are already configured. The switch tint is painted once here, and
     * presenter.user() runs last, so its onUser may then flip the switch.
     */
    private void init() {
        reloadLayout();
        setupSearch();
        setupSwipeRefresh();
        setupRecyclerView();
        refresh();

        switchVisibility.getTrackDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), switchVisibility.isChecked() ? R.color.colorPrimaryDark : R.color.background_gray), PorterDuff.Mode.SRC_IN);
        switchVisibility.getThumbDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), switchVisibility.isChecked() ? R.color.background_gray_divider : R.color.tab_disabled), PorterDuff.Mode.SRC_IN);

        presenter.user();
    }

    /**
     * Also used after connections are saved. It calls the presenter's one-argument connections
     * overload, not the no-argument one that search and pull-to-refresh use.
     */
    public void refresh() {
        presenter.connections("x");
    }

    private void reloadLayout() {
        // A language value of "hr", compared without regard to case, selects the _hr resources;
        // every other value uses the _en ones. Weekend10App.language must not be null here.
        switchVisibility.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.switch_visibility_hr : R.string.switch_visibility_en));
        textViewSubtitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.switch_visibility_subtitle_hr : R.string.switch_visibility_subtitle_en));
        textViewEmpty.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_discover_empty_hr : R.string.label_discover_empty_en));
        editTextSearch.setHint(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.hint_search_hr : R.string.hint_search_en));
    }

    private void setupSearch() {
        // Only hides the keyboard, since results already follow each keystroke through
        // onSearchTextChanged. Returning true marks the action as handled; returning false lets
        // the editor apply its default behaviour.
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // For IME actions, event may be null, so it is only read when present.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                closeKeyboard();
                return true;
            }

            return false;
        });
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner cycles through these seven colours, which run from accent to dark and back
        // again.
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
        // The list is not treated as fixed size, so changes to the adapter can re-measure it.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a small offset above the first row, transparent dividers between rows, and the same
        // offset below the last row.
        recyclerView.addItemDecoration(new StartOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent)));
        recyclerView.addItemDecoration(new EndOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked when the scroll state changes, not on every scrolled pixel.
                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully shown,
                // and that keeps the search bar visible.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                // unbind sets layoutSearch to null, so a scroll callback that arrives after
                // unbinding is skipped.
                if (layoutSearch != null) {
                    // The bar is hidden only when the top row (position 0) is fully visible and
                    // the search box is empty. For example, position 3, or any typed text, shows
                    // it.
                    layoutSearch.setVisibility(position == 0
                            && TextUtils.isEmpty(editTextSearch.getText().toString()) ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    private void closeKeyboard() {
        // The activity's content view provides the window token; if it is missing, nothing is
        // hidden.
        View v = getActivity().findViewById(android.R.id.content);

        if (v != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The flag is ignored; the only loading cue on screen is the swipe spinner, which
     * onConnectionsSaved stops.
     */
    @Override public void showLoading(boolean show) {

    }
}
