/*
 * Hosts the app's main screen: a toolbar with star, filter and profile buttons above a five-tab
 * bar, with the selected tab's child fragment swapped into a nested container. Tab selection
 * drives the show* methods, which reset the toolbar, set the title by language, log an analytics
 * event and replace the child by tag. Later calls such as the star toggle, the stage filter and
 * the activity result find that child again by the same tag. Child fragments pick the visible
 * toolbar buttons through the ActionCommunicator methods, and each resume re-syncs networking
 * connections and pushes the current Firebase token for a valid stored user.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInTokenValidator;
import agency.sevenofnine.weekend2017.data.validators.UserValidator;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.MainContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.MainPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.ToggleImageButton;
import agency.sevenofnine.weekend2017.presentation.views.communicators.ActionCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.communicators.RefreshFragmentCommunicator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.firebase.iid.FirebaseInstanceId;

import hr.apps.n982654.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * Silences lint's ParcelCreator check, which asks a Parcelable type for a static CREATOR field;
 * none is declared here.
 */
@SuppressLint("ParcelCreator")
public class MainFragment extends BaseFragment<MainContract.Presenter> implements MainContract.View,
        ActionCommunicator, TabLayout.OnTabSelectedListener {

    public static final String TAG = MainFragment.class.getSimpleName();

    @BindView(agency.sevenofnine.weekend2017.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(agency.sevenofnine.weekend2017.R.id.textview_title)
    public TextView textViewTitle;
    @BindView(agency.sevenofnine.weekend2017.R.id.button_star)
    public ToggleImageButton buttonStar;
    @BindView(agency.sevenofnine.weekend2017.R.id.button_filter)
    public ToggleImageButton buttonFilter;
    @BindView(agency.sevenofnine.weekend2017.R.id.button_profile)
    public ImageButton buttonProfile;
    @BindView(agency.sevenofnine.weekend2017.R.id.tablayout)
    public TabLayout tabLayout;

    /**
     * Stage the schedule is filtered by. -1 means no filter, which filterByStageId maps to the
     * plain schedule title and the unselected filter icon. onFilterClicked passes it to the filter
     * screen.
     */
    private long selectedStageId = -1;

    public MainFragment() {
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is restored before the presenter is built, so onProfileClicked's isTokenValid
        // check can see a token restored from storage.
        LinkedInTokenValidator.INSTANCE.restoreToken(requireContext());
        presenter = new MainPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before setupToolbar and setupTabLayout, which use the bound toolbar
        // and tabLayout fields; before bind those fields are null.
        super.bind(this, view);
        setupToolbar();
        // Tabs are built before observeIncoming starts, because it may lead to
        // onIncomingCountChanged, which reads tab 4's custom view.
        setupTabLayout();
        presenter.observeIncoming();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so connections and the push token are
        // re-synced each time the screen comes back to the foreground.
        refreshConnections();
    }

    ///// VIEW -------------------------------------------------------- /////

    @Override
    public void showError(Throwable error) {
        Log.e(TAG, error.getMessage(), error);
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void onIncomingCountChanged(int count) {
        // Tab 4 is the networking tab, the fifth added in setupTabLayout. Every tab's custom view
        // comes from the badge layout in prepareTabLayout, so these ids resolve.
        final FrameLayout badgeContainer = ((FrameLayout) tabLayout.getTabAt(4).getCustomView().findViewById(agency.sevenofnine.weekend2017.R.id.badge_container));
        final TextView badgeTextView = ((TextView) tabLayout.getTabAt(4).getCustomView().findViewById(agency.sevenofnine.weekend2017.R.id.textview_badge));
        // A count of 0 hides the badge with INVISIBLE, which keeps its layout space; any other
        // count shows it, e.g. 3 shows a badge reading 3. The text is set even while the badge is
        // hidden.
        badgeContainer.setVisibility(count != 0 ? View.VISIBLE : View.INVISIBLE);
        badgeTextView.setText(String.valueOf(count));
    }

    /////  onTabSelected-------------------------------------------------------- /////

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions follow the order of the addTab calls in setupTabLayout: 0 schedule, 1
        // speakers, 2 info, 3 social, 4 networking. An unknown position falls through to schedule.
        switch (tab.getPosition()) {
            case 1:
                showLecturersFragment();
                setTabIcon(tab, R.drawable.vector_tab_lecturers_active, R.color.tab_active);
                break;
            case 2:
                showInfoFragment();
                setTabIcon(tab, R.drawable.vector_tab_info_active, R.color.tab_active);
                break;
            case 3:
                showSocialFragment();
                setTabIcon(tab, R.drawable.vector_tab_social_active, R.color.tab_active);
                break;
            case 4:
                showNetworkingFragment();
                setTabIcon(tab, R.drawable.vector_tab_networking_active, R.color.tab_active);
                break;
            case 0:
            default:
                showScheduleFragment();
                setTabIcon(tab, R.drawable.vector_tab_schedule_active, R.color.tab_active);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the inactive icon and the default label color for the tab being left; the child
        // fragment is replaced by the onTabSelected that follows.
        switch (tab.getPosition()) {
            case 1:
                setTabIcon(tab, R.drawable.vector_tab_lecturers, R.color.tab_default);
                break;
            case 2:
                setTabIcon(tab, R.drawable.vector_tab_info, R.color.tab_default);
                break;
            case 3:
                setTabIcon(tab, R.drawable.vector_tab_social, R.color.tab_default);
                break;
            case 4:
                setTabIcon(tab, R.drawable.vector_tab_networking, R.color.tab_default);
                break;
            case 0:
                setTabIcon(tab, R.drawable.vector_tab_schedule, R.color.tab_default);
                break;
            default:
                setTabIcon(tab, R.drawable.vector_tab_schedule, R.color.tab_default);
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only repaints the active look; the child is not replaced, so reselecting keeps its
        // current state. setupTabLayout relies on this path for tab 0.
        switch (tab.getPosition()) {
            case 1:
                setTabIcon(tab, R.drawable.vector_tab_lecturers_active, R.color.tab_active);
                break;
            case 2:
                setTabIcon(tab, R.drawable.vector_tab_info_active, R.color.tab_active);
                break;
            case 3:
                setTabIcon(tab, R.drawable.vector_tab_social_active, R.color.tab_active);
                break;
            case 4:
                setTabIcon(tab, R.drawable.vector_tab_networking_active, R.color.tab_active);
                break;
            case 0:
            default:
                setTabIcon(tab, R.drawable.vector_tab_schedule_active, R.color.tab_active);
                break;

        }
    }

    ///// ACTION COMMUNICATOR-------------------------------------------------------- /////


    @Override
    public void hideAll() {
        // Called by each show* method except showNetworkingFragment, and by children through
        // ActionCommunicator; GONE takes the buttons out of the layout entirely.
        buttonStar.setVisibility(View.GONE);
        buttonFilter.setVisibility(View.GONE);
        buttonProfile.setVisibility(View.GONE);
    }


    @Override
    public void showStarAndFilter() {
        // Star and filter both act on the schedule child (see onStarToggled and onFilterClicked),
        // so they are shown together and profile is hidden.
        buttonStar.setVisibility(View.VISIBLE);
        buttonFilter.setVisibility(View.VISIBLE);
        buttonProfile.setVisibility(View.GONE);
    }

    /**
     * userExist goes straight to setVisibility, so callers must pass a View visibility constant
     * such as View.VISIBLE or View.GONE, not a flag or count.
     */
    public void showProfile(int userExist) {
        buttonStar.setVisibility(View.GONE);
        buttonFilter.setVisibility(View.GONE);
        buttonProfile.setVisibility(userExist);
    }

    /////  CLICK LISTENERS-------------------------------------------------------- /////

    @OnClick(agency.sevenofnine.weekend2017.R.id.button_star)
    public void onStarToggled() {
        // The toggle state is flipped by hand here, and every later line reads the new value.
        buttonStar.setChecked(!buttonStar.isChecked());

        // Looked up by the tag that showScheduleFragment registers. It is null when the schedule
        // child is not in the manager, and then only the icon and title change.
        ScheduleFragment scheduleFragment = ((ScheduleFragment) getChildFragmentManager().findFragmentByTag(ScheduleFragment.TAG));
        if (scheduleFragment != null) {
            // Each adapter item is cast to ScheduleDayFragment and told to show favorites only
            // when the star is now checked.
            Stream.of(scheduleFragment.schedulePagerAdapter.getScheduleItems())
                    .forEach(fragment -> ((ScheduleDayFragment) fragment).toggleFavorites(buttonStar.isChecked()));
        }

        buttonStar.setImageResource(buttonStar.isChecked() ? R.drawable.vector_star_yellow : R.drawable.vector_star);
        // The title picks the favorites or schedule label by the new state, and Croatian or
        // English by a case-insensitive "hr" match on the app language; e.g. checked with language
        // "HR" gives label_favorites_hr.
        textViewTitle.setText(buttonStar.isChecked() ? getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_favorites_hr : R.string.label_favorites_en) : getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_schedule_hr : R.string.label_schedule_en));
    }

    @OnClick(agency.sevenofnine.weekend2017.R.id.button_settings)
    public void onSettingsClicked() {
        Router.showSettings(getContext());
    }

    @OnClick(agency.sevenofnine.weekend2017.R.id.button_filter)
    public void onFilterClicked() {
        ScheduleFragment scheduleFragment = ((ScheduleFragment) getChildFragmentManager().findFragmentByTag(ScheduleFragment.TAG));
        // The current pager page is taken as the selected day; with no schedule child the day
        // defaults to 1.
        int selectedDay = scheduleFragment != null ? scheduleFragment.viewPagerSchedule.getCurrentItem() : 1;
        // selectedStageId is sent along, and is -1 when no stage is chosen.
        Router.showFilter(getContext(), selectedDay, selectedStageId);
    }

    @OnClick(agency.sevenofnine.weekend2017.R.id.button_profile)
    public void onProfileClicked() {
        // Without a valid LinkedIn token the click does nothing.
        if (LinkedInTokenValidator.INSTANCE.isTokenValid()) {
            Router.showProfile(this);
        }
    }

    /////  FILTER-------------------------------------------------------- /////

    public void filterByStageId(long stageId) {
        // Stored so the next onFilterClicked passes the same stage to the filter screen.
        selectedStageId = stageId;
        // -1 restores the language-specific schedule title; any other id shows the single filter
        // label.
        textViewTitle.setText(getString(stageId == -1 ? Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_schedule_hr : R.string.label_schedule_en : R.string.label_filter));
        ScheduleFragment scheduleFragment = ((ScheduleFragment) getChildFragmentManager().findFragmentByTag(ScheduleFragment.TAG));
        if (scheduleFragment != null) {
            // Every day page of the schedule pager is filtered to the same stage; if the schedule
            // child is absent, only the title and icon change.
            Stream.of(scheduleFragment.schedulePagerAdapter.getScheduleItems())
                    .forEach(fragment -> ((ScheduleDayFragment) fragment).filterbyStage(stageId));
        }
        buttonFilter.setImageResource(stageId == -1 ? R.drawable.vector_filter_unselected : R.drawable.vector_filter_selected);
    }




    /////  TABS-------------------------------------------------------- /////


    private void setupToolbar() {
        setupCustomActionBar(toolbar);
    }

    private void setupTabLayout() {
        // The tab order here sets the positions that the three tab callbacks and
        // onIncomingCountChanged switch on; only the schedule and speakers labels depend on the
        // language.
        tabLayout.addTab(tabLayout.newTab().setCustomView(prepareTabLayout(R.drawable.vector_tab_schedule, Weekend10App.isLanguageHR() ? R.string.label_schedule_hr : R.string.label_schedule_en)));

        tabLayout.addTab(tabLayout.newTab().setCustomView(prepareTabLayout(R.drawable.vector_tab_lecturers, Weekend10App.isLanguageHR() ? R.string.label_speakers_hr : R.string.label_speakers_en)));

        tabLayout.addTab(tabLayout.newTab().setCustomView(prepareTabLayout(R.drawable.vector_tab_info, R.string.label_info)));

        tabLayout.addTab(tabLayout.newTab().setCustomView(prepareTabLayout(R.drawable.vector_tab_social, R.string.label_social)));

        tabLayout.addTab(tabLayout.newTab().setCustomView(prepareTabLayout(R.drawable.vector_tab_networking, R.string.label_networking)));

        // The listener is added after all tabs exist. TabLayout selects the first added tab by
        // itself, so select() on tab 0 reaches onTabReselected, which only sets the active icon.
        // showScheduleFragment is therefore called directly to load the content.
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.getTabAt(0).select();
        showScheduleFragment();

    }

    private void setTabIcon(TabLayout.Tab tab, int resource, int color) {
        // Tabs built by prepareTabLayout have a custom view with tab_icon and tab_label. color is
        // a resource id resolved through ContextCompat, and requireContext throws if the fragment
        // is detached.
        final View view = tab.getCustomView();
        ((AppCompatImageView) view.findViewById(agency.sevenofnine.weekend2017.R.id.tab_icon)).setImageResource(resource);
        ((TextView) view.findViewById(agency.sevenofnine.weekend2017.R.id.tab_label)).setTextColor(ContextCompat.getColor(requireContext(), color));
    }

    private View prepareTabLayout(int icon, int label) {
        // All tabs use the networking badge layout, so each one has the badge views, but only tab
        // 4's are updated. It is inflated with no parent because TabLayout attaches it as the
        // tab's custom view.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_networking_badge, null, false);
        ((AppCompatImageView) view.findViewById(agency.sevenofnine.weekend2017.R.id.tab_icon)).setImageResource(icon);
        final TextView tabLabel = ((TextView) view.findViewById(agency.sevenofnine.weekend2017.R.id.tab_label));
        tabLabel.setText(getString(label));
        // Applies bold OpenSans, loaded from the app's assets, to the label in code.
        CalligraphyUtils.applyFontToTextView(requireContext(), tabLabel, "fonts/OpenSans-Bold.ttf");
        return view;

    }

    /////  FRAGMENTS-------------------------------------------------------- /////


    private void showScheduleFragment() {
        // Every show* method except the networking one first hides all toolbar buttons; a child
        // can then show the ones it needs through ActionCommunicator.
        hideAll();
        final String language = Weekend10App.language;
        textViewTitle.setText(getString(language.equalsIgnoreCase("hr") ? R.string.label_schedule_hr : R.string.label_schedule_en));
        // The analytics event always uses the English label, so events match whatever the display
        // language is.
        FirebaseEventsHelper.Companion.getInstance().tabSelected(getString(R.string.label_schedule_en));

        FragmentManager fm = getChildFragmentManager();
        // An existing child under this tag is reused; otherwise a new one is made, and it receives
        // this fragment.
        Fragment fragment = fm.findFragmentByTag(ScheduleFragment.TAG);
        if (fragment == null) {
            fragment = ScheduleFragment.newInstance(this);
        }

        // replace swaps out whatever child is in the nested container and registers this one under
        // ScheduleFragment.TAG, which onStarToggled, onFilterClicked and filterByStageId look up.
        // commit is asynchronous, so the lookup finds nothing until the transaction runs.
        fm.beginTransaction()
                .replace(agency.sevenofnine.weekend2017.R.id.nested_fragment_container, fragment, ScheduleFragment.TAG)
                .commit();
    }

    private void showLecturersFragment() {
        hideAll();
        final String language = Weekend10App.language;
        textViewTitle.setText(getString(language.equalsIgnoreCase("hr") ? R.string.label_speakers_hr : R.string.label_speakers_en));
        FirebaseEventsHelper.Companion.getInstance().tabSelected(getString(R.string.label_speakers_en));

        FragmentManager fm = getChildFragmentManager();
        // Same reuse-or-create and replace-by-tag steps as showScheduleFragment.
        Fragment fragment = fm.findFragmentByTag(SpeakersFragment.TAG);
        if (fragment == null) {
            fragment = SpeakersFragment.newInstance();
        }

        fm.beginTransaction()
                .replace(agency.sevenofnine.weekend2017.R.id.nested_fragment_container, fragment, SpeakersFragment.TAG)
                .commit();
    }

    private void showInfoFragment() {
        hideAll();
        // Info and social use one label for both languages, for the title and for the analytics
        // event.
        textViewTitle.setText(getString(R.string.label_info));
        FirebaseEventsHelper.Companion.getInstance().tabSelected(getString(R.string.label_info));

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(InfoFragment.TAG);
        if (fragment == null) {
            fragment = InfoFragment.newInstance();
        }

        fm.beginTransaction()
                .replace(agency.sevenofnine.weekend2017.R.id.nested_fragment_container, fragment, InfoFragment.TAG)
                .commit();
    }

    private void showSocialFragment() {
        hideAll();
        textViewTitle.setText(getString(R.string.label_social));
        FirebaseEventsHelper.Companion.getInstance().tabSelected(getString(R.string.label_social));

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(SocialFragment.TAG);
        if (fragment == null) {
            fragment = SocialFragment.Companion.newInstance();
        }

        fm.beginTransaction()
                .replace(agency.sevenofnine.weekend2017.R.id.nested_fragment_container, fragment, SocialFragment.TAG)
                .commit();
    }

    /**
     * hideAll is not called here; the networking child sets the buttons through showProfile.
     */
    private void showNetworkingFragment() {
        textViewTitle.setText(getString(R.string.label_networking));
        FirebaseEventsHelper.Companion.getInstance().tabSelected(getString(R.string.label_networking));

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(NetworkingFragment.TAG);
        if (fragment == null) {
            fragment = NetworkingFragment.newInstance();
        }

        // The tag lets onActivityResult find this child later to ask it to refresh.
        fm.beginTransaction()
                .replace(agency.sevenofnine.weekend2017.R.id.nested_fragment_container, fragment, NetworkingFragment.TAG)
                .commit();

    }

    /////  UPDATE TOKEN  for networking-------------------------------------------------------- /////

    private void refreshConnections() {
        final NetworkingRepository repository = NetworkingRepository.getInstance(getContext());
        // Loads the stored user, fetches that user's connections by id, then clears stored
        // connections and saves the fetched ones. The Completable completes only after the save,
        // which starts only after the clear finishes.
        repository.loadUser()
                .flatMap(user -> repository.fetchConnections(user.id()))
                .flatMapCompletable(connections -> Completable.create(subscriber -> repository.clearConnectionsData().subscribe(() -> {
                            repository.saveConnections(connections).subscribe(subscriber::onComplete);
                        }))
                )
                .subscribe(() -> {}, error -> Log.e(TAG, error.getMessage(), error));

        // Started at once, not after the connection chain, so the token push runs alongside it.
        refreshFirebaseToken(repository);
    }

    private void refreshFirebaseToken(NetworkingRepository repository) {
        // Exceptions thrown while starting the Firebase request are logged instead of escaping
        // from onResume.
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        // a failed task throws from getResult(), so only successful ones are used
                        if (task.isSuccessful()) {
                            updateFirebaseToken(task.getResult().getToken(), repository);
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void updateFirebaseToken(String token, NetworkingRepository repository) {
        // A null token stops here and nothing is sent.
        if (token == null) return;
        // The user load runs on the io scheduler, and users that fail UserValidator get no token
        // update.
        repository.loadUser()
                .subscribeOn(Schedulers.io())
                .subscribe(user -> {
                    if (new UserValidator().isValid(user)) {
                        // updatePushToken completes before syncUserToken starts with the user's id
                        // and token. onErrorComplete turns a failure of either into completion, so
                        // that failure is neither logged nor passed on.
                        repository.updatePushToken(token)
                                .andThen(repository.syncUserToken(user.id(), token))
                                .onErrorComplete()
                                .subscribe();
                    }
                }, error -> Log.e(TAG, error.getMessage(), error));
    }

    ///// ACTIVITY RESULT-------------------------------------------------------- /////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. The networking child, if it is present under its tag, is cast to
        // RefreshFragmentCommunicator and asked to refresh.
        if (requestCode == 6666 && resultCode == 12345) {
            final Fragment fragment = getChildFragmentManager().findFragmentByTag(NetworkingFragment.TAG);
            if (fragment != null) {
                ((RefreshFragmentCommunicator) fragment).onRefresh();
            }
        }
    }


    ///// PARCEABLE-------------------------------------------------------- /////

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
