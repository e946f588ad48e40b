/*
 * Shows one festival day's lectures in a list, with a strip of hour tabs over it that works in
 * both directions. Picking a tab smooth-scrolls the list to the first lecture at or after that
 * hour. When a finger-driven scroll settles, the tab nearest the top lecture's hour is
 * highlighted. The list content comes from the presenter, which answers through the view contract
 * (onDay, onFavored, onUnfavored, onStage) after a call to day, favorites, now or stage. The
 * "now", favorites and stage-filter modes exclude each other: turning one on resets the other two
 * flags and the matching buttons on the MainFragment found by its tag.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.ScheduleDayContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.ScheduleDayPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.Constants;
import agency.sevenofnine.weekend2017.presentation.utils.kits.DateTimeKit;
import agency.sevenofnine.weekend2017.presentation.views.ToggleImageButton;
import agency.sevenofnine.weekend2017.presentation.views.adapters.ScheduleAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.FavorCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.managers.LinearLayoutManagerWithSmoothScroller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.IntPair;
import com.annimon.stream.IntStream;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class ScheduleDayFragment
    extends
    BaseFragment<ScheduleDayContract.Presenter>
    implements
    ScheduleDayContract.View,
    FavorCommunicator,
    TabLayout.OnTabSelectedListener
{

    //region Attributes.
    private static final String TAG = "ScheduleDayFragment";

    /**
     * Sentinel for "no position". It matches the -1 that the layout manager returns when no item
     * qualifies.
     */
    private int NO_ITEM = -1;

    /**
     * Flags for the favorites-only and stage-filter modes; at most one of them is set after any of
     * the mode handlers below.
     */
    private boolean isShowingFavorites = false;
    private boolean isFilteredByStage = false;
    /**
     * Set by a finger ACTION_MOVE on the list and cleared when scrolling goes idle or a tab is
     * picked. It lets only user scrolls, not tab-driven smooth scrolls, move the tab highlight.
     */
    private boolean isHandScrolling = false;

    /**
     * Hours in tab order, index-aligned with the tabs, so a tab can be found from an hour. It is
     * cleared and refilled whenever the tabs are rebuilt.
     */
    private List<Integer> listOfHours = new ArrayList<>();

    /**
     * Hour of the day's first lecture, set in onDay. A tab hour below it is treated as being after
     * midnight when scrolling.
     */
    private   int                                   startTime;
    /**
     * Day index passed to timestampsForDay; only 0, 1 and 2 map to real ranges. It defaults to 1
     * when no argument is given.
     */
    private   int                                   day       = 1;
    private   ScheduleAdapter                       scheduleAdapter;
    private   LinearLayoutManagerWithSmoothScroller layoutManager;
    /**
     * Last non-empty list received in onDay, used to map a visible position back to a lecture's
     * hour; null until the first such list arrives.
     */
    private   ImmutableList<Lecture>                lectures;
    //endregion Attributes.

    //region Binds.
    @BindView( R.id.layout_timeline )           public LinearLayout          layoutTimeline;
    @BindView( R.id.button_now )                public ToggleImageButton     toggleImageButtonNow;
    @BindView( R.id.tablayout_schedule_hours )  public TabLayout             tabLayoutScheduleHours;
    @BindView( R.id.textview_filter )           public TextView              textViewFilter;
    @BindView( R.id.recyclerview_schedule )     public RecyclerView          recyclerViewSchedule;
    @BindView( R.id.layout_empty )              public LinearLayout          layoutEmpty;
    @BindView( R.id.textview_empty )            public TextView              textViewEmpty;
    //endregion Binds.

    //region Public contract.
    public static ScheduleDayFragment newInstance(int day) {

        ScheduleDayFragment scheduleDayFragment = new ScheduleDayFragment();

        // The day travels in the arguments bundle so it is restored by onCreate when the system
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt( "key_schedule_day", day );
        scheduleDayFragment.setArguments(bundle);

        return scheduleDayFragment;
    }
    //endregion Public contract.

    //region Lifecycle management.
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A missing bundle or key leaves day at its default of 1.
        Optional.ofNullable( getArguments() )
                .ifPresent( args ->  {
                    if (args.containsKey( "key_schedule_day" )) {
                        day = args.getInt( "key_schedule_day", 1 );
                    }
                });

        // The presenter must exist before onCreateView, because day() calls it at the end of view
        // creation.
        this.presenter = new ScheduleDayPresenter( this.getContext(), this );
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views must be bound before the setup calls below, which all touch bound fields.
        View view = inflater.inflate(R.layout.fragment_schedule_day, container, false);
        super.bind(this, view);

        this.reloadLayout();

        this.setupRecyclerView();
        // The adapter is set before day() so that onDay can fill it when the presenter answers.
        this.setScheduleAdapter();

        this.timeSelectorListener();

        this.day();

        return view;
    }
    //endregion Lifecycle management.

    //region On contract responses.
    //region ScheduleDayContract.View implementation.
    @Override public void showError(Throwable throwable) {

        Log.e( TAG, throwable.getMessage(), throwable );
    }

    @Override public void showLoading(boolean isLoading) { }

    /**
     * Uses the first and last lecture as the hour range of the tabs, so the list is taken to be in
     * start-time order.
     */
    @Override public void onDay(ImmutableList<Lecture> lectures) {

        if (!lectures.isEmpty()) {

            // For example, lectures starting at 9:00 and 22:00 give the pair (9, 22), which
            // becomes tabs 09:00 through 22:00.
            final Pair<Integer, Integer> dayTimesTuple = Pair.create(
                    DateTimeKit.timestampToHour( lectures.get(0).startTime() ),
                    DateTimeKit.timestampToHour( lectures.get( lectures.size() - 1 ).startTime() )
            );

            startTime = dayTimesTuple.first;


            this.tabLayoutScheduleHours.setVisibility(View.VISIBLE);
            this.recyclerViewSchedule.setVisibility( View.VISIBLE );

            populateTabLayout( dayTimesTuple );
            this.lectures = lectures;
            this.scheduleAdapter.setItems( lectures );

        } else {

            // On an empty result the tabs and list are hidden and the empty message is shown
            // instead; the adapter keeps its previous items.
            this.tabLayoutScheduleHours.setVisibility(View.GONE);
            this.recyclerViewSchedule.setVisibility( View.GONE );

            this.layoutEmpty.setVisibility( View.VISIBLE );
        }
    }

    @Override public void onFavored(long id) {

        // Called through the view contract; only the matching adapter row is updated, not the
        // whole list.
        this.scheduleAdapter.updateItem( id, true );
    }

    @Override public void onUnfavored(long id) {

        this.scheduleAdapter.updateItem( id, false );
    }

    @Override public void onStage(Stage stage) {

        this.textViewFilter.setText(
            Weekend10App.language.equalsIgnoreCase( "hr" )
                ? stage.nameHR()
                : stage.nameEN()
        );
    }
    //endregion ScheduleDayContract.View implementation.

    //region TabLayout.OnTabSelectedListener implementation.
    @Override public void onTabSelected(TabLayout.Tab tab) {
        // Cleared first so the programmatic smooth scroll that follows does not move the tab
        // highlight when it settles.
        isHandScrolling = false;
        selectTab( tab );
        // The tab's own label is parsed, e.g. "09:00" yields "09".
        String time = getTimeFromTab( tab );
        scrollRecyclerViewToSelectedTime( time );
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) { }

    @Override public void onTabReselected(TabLayout.Tab tab) { }
    //endregion TabLayout.OnTabSelectedListener implementation.

    //region FavorCommunicator implementation.
    @Override public void favorUnfavor(long id, boolean isFavored) {

        if (isFavored) {
            this.presenter.unfavorById( id );
        } else {
            this.presenter.favorById( id );
        }
    }
    //endregion FavorCommunicator implementation.
    //endregion On contract responses.

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view (and adapter) has been created.
        if (isVisibleToUser && scheduleAdapter != null) {
            if (scheduleAdapter.getItemCount() == 0) {
                day();
            }
        }
    }

    @OnClick( R.id.button_now )
    public void onToggleNowClicked() {

        // The button's checked state is flipped by hand here, and the branch is chosen from the
        // new value.
        this.toggleImageButtonNow.setChecked(!this.toggleImageButtonNow.isChecked());
        if (this.toggleImageButtonNow.isChecked()) {
            // Loads the lectures for the current time, then leaves the favorites and stage modes
            // and unchecks their MainFragment buttons so only "now" appears active.
            this.now();
            toggleImageButtonNow.setImageResource( R.drawable.vector_now_selected );

            if (isShowingFavorites) {
                isShowingFavorites = false;
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
                if (fragment != null) {
                    MainFragment mainFragment = (MainFragment) fragment;
                    mainFragment.buttonStar.setChecked(false);
                    mainFragment.buttonStar.setImageResource(R.drawable.vector_star);
                }
            }

            if (isFilteredByStage) {
                isFilteredByStage = false;
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
                if (fragment != null) {
                    MainFragment mainFragment = (MainFragment) fragment;
                    mainFragment.buttonFilter.setChecked(false);
                    mainFragment.buttonFilter.setImageResource(R.drawable.vector_filter_unselected);
                }
            }

            // The title on MainFragment switches to the "now" label in the app language; the else
            // branch restores the schedule label.
            Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);

            if(f != null) {
                MainFragment mf =(MainFragment) f;
                mf.textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase( "hr" )
                        ? R.string.label_now_hr
                        : R.string.label_now_en));
            }
        }else {
            // Turning "now" off reloads the whole day.
            this.day();

            toggleImageButtonNow.setImageResource( R.drawable.vector_now_unselected );

            Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);

            if(f != null) {
                MainFragment mf =(MainFragment) f;
                mf.textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase( "hr" )
                        ? R.string.label_schedule_hr
                        : R.string.label_schedule_en));
            }

        }
    }

    /**
     * Called from outside with the star button's new state. Turning favorites on loads the favored
     * lectures for the day and switches off "now" and the stage filter; turning it off reloads the
     * full day.
     */
    public void toggleFavorites(boolean isChecked) {

        this.isShowingFavorites = isChecked;

        if (isChecked) {

            this.favorites();

            if (this.toggleImageButtonNow.isChecked()) {
                this.toggleImageButtonNow.setChecked( false );
                this.toggleImageButtonNow.setImageResource( R.drawable.vector_now_unselected);
            }

            if (isFilteredByStage) {
                isFilteredByStage = false;
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
                if (fragment != null) {
                    MainFragment mainFragment = (MainFragment) fragment;
                    mainFragment.buttonFilter.setChecked(false);
                    mainFragment.buttonFilter.setImageResource(R.drawable.vector_filter_unselected);
                }
            }

        } else {

            this.day();

        }

        // INVISIBLE rather than GONE keeps the filter label's space in the layout while favorites
        // are shown.
        this.textViewFilter.setVisibility( (isChecked) ? View.INVISIBLE : View.VISIBLE );
    }

    private void setScheduleAdapter() {

        this.scheduleAdapter = new ScheduleAdapter( ScheduleDayFragment.this.getContext(), this );
        this.recyclerViewSchedule.setAdapter( this.scheduleAdapter );
    }

    /**
     * A stageId of -1 means "all stages": the full day is reloaded and the label reset to the
     * all-stages name. Any other id loads that stage's lectures for the day, switches off "now"
     * and favorites, and asks the presenter for the stage itself, whose name is set on the label
     * in onStage.
     */
    public void filterbyStage(long stageId) {

        isFilteredByStage = (stageId != -1);

        if (stageId == -1) {
            this.day();
            this.textViewFilter.setText( Weekend10App.language.equalsIgnoreCase( "hr" )
                    ? Stage.ALL().nameHR()
                    : Stage.ALL().nameEN()
            );
        } else {
            this.stage( stageId );

            if (this.toggleImageButtonNow.isChecked()) {
                this.toggleImageButtonNow.setChecked( false );
                this.toggleImageButtonNow.setImageResource( R.drawable.vector_now_unselected );
            }

            if (isShowingFavorites) {
                isShowingFavorites = false;
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
                if (fragment != null) {
                    MainFragment mainFragment = (MainFragment) fragment;
                    mainFragment.buttonStar.setChecked(false);
                    mainFragment.buttonStar.setImageResource(R.drawable.vector_star);
                }
            }
            this.presenter.stageById( stageId );
        }
    }

    //region Private helper methods.
    private void reloadLayout() {

        // Labels are chosen by the app-wide language code: "hr" picks the Croatian strings,
        // anything else the English ones.
        this.textViewFilter.setText(
            Weekend10App.language.equalsIgnoreCase( "hr" )
                    ? Stage.ALL().nameHR()
                    : Stage.ALL().nameEN()
        );

        this.textViewEmpty.setText(
                getString(
                        Weekend10App.language.equalsIgnoreCase( "hr" )
                                ? R.string.label_lecture_empty_hr
                                : R.string.label_lecture_empty_en
                )
        );
    }

    private void setupRecyclerView() {

        this.layoutManager           = new LinearLayoutManagerWithSmoothScroller( this.getContext() );

        this.recyclerViewSchedule.setHasFixedSize            ( false         );
        this.recyclerViewSchedule.setLayoutManager           ( this.layoutManager    );

        // The transparent divider and the end offset only add spacing between rows and after the
        // last row.
        this.recyclerViewSchedule.addItemDecoration( new DividerItemDecoration(ContextCompat.getDrawable( this.getContext(), R.drawable.shape_divider_transparent )) );
        this.recyclerViewSchedule.addItemDecoration( new EndOffsetItemDecoration(this.getResources().getDimensionPixelSize( R.dimen.margin_small )) );
    }

    /**
     * day, favorites, now and stage all hide the empty message first; onDay shows it again only if
     * the presenter returns no lectures.
     */
    private void day() {

        this.layoutEmpty.setVisibility( View.GONE );

        Pair<Long, Long> times = this.timestampsForDay( day );
        this.presenter.day( times );
    }

    private void favorites() {

        this.layoutEmpty.setVisibility( View.GONE );

        Pair<Long, Long> times = this.timestampsForDay( day );
        this.presenter.favorites( times );
    }

    private void now() {

        this.layoutEmpty.setVisibility( View.GONE );

        // "now" queries by the current instant rather than by the fragment's day range.
        long now = DateTimeUtils.currentTimeMillis();
        this.presenter.now( now );
    }

    private void stage(long stageId) {

        this.layoutEmpty.setVisibility( View.GONE );

        Pair<Long, Long> times = this.timestampsForDay( day );
        this.presenter.stage( times, stageId );
    }

    /**
     * Maps a day index to its start and end timestamps. Any index other than 0, 1 or 2 gets the
     * pair (0, 0).
     */
    private Pair<Long, Long> timestampsForDay(int day) {

        Pair<Long, Long> pair;

        switch (day) {

            case 0:
                pair = Pair.create( Constants.SCHEDULE_DAY_0_START, Constants.SCHEDULE_DAY_0_END );
                break;

            case 1:
                pair = Pair.create( Constants.SCHEDULE_DAY_1_START, Constants.SCHEDULE_DAY_1_END );
                break;

            case 2:
                pair = Pair.create( Constants.SCHEDULE_DAY_2_START, Constants.SCHEDULE_DAY_2_END );
                break;

            default:
                pair = Pair.create( 0L, 0L );
                break;
        }

        return  pair;
    }

    /**
     * Rebuilds the hour tabs from a (first hour, last hour) pair and refills listOfHours in the
     * same order, so a tab's index is also its hour's index.
     */
    private void populateTabLayout(Pair<Integer, Integer> dayTimesTuple) {

        this.tabLayoutScheduleHours.removeAllTabs();
        listOfHours.clear();

        final CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan( TypefaceUtils.load( getContext().getAssets(), "fonts/OpenSans-Bold.ttf" ) );

        int firstTime = dayTimesTuple.first;
        int lastTime = dayTimesTuple.second;
        int lastTimePlusOne;

        // A last hour of 0 (midnight) ends the range at 24, so first 20 and last 0 give tabs 20 to
        // 23. A last hour below the first means the day runs past midnight, so the range is
        // stretched past 24. Otherwise the last hour is included by adding one.
        if (lastTime == 0) {
            lastTimePlusOne = 24;
        } else {
            if (lastTime < firstTime) {
                lastTimePlusOne = lastTime + 25;
            } else {
                lastTimePlusOne = lastTime + 1;
            }
        }

        IntStream.range( dayTimesTuple.first, lastTimePlusOne ).forEach( i -> {

            // Values above 24 wrap back by subtracting 24, so stretched ranges continue with
            // early-morning hours.
            if(i>24) i = i - 24;

            int hour = i;

            listOfHours.add(hour);
            createTab( hour, typefaceSpan );
        });

        // selectTab only recolors the labels; it highlights the first hour's tab.
        if (this.tabLayoutScheduleHours.getTabCount() > 0) selectTab( this.tabLayoutScheduleHours.getTabAt( 0 ) );

        this.tabLayoutScheduleHours.addOnTabSelectedListener( this );
    }

    private void scrollRecyclerViewToSelectedTime(String hourString) {

        // A tab hour below the day's first hour belongs to the next calendar day, so 24 is added,
        // e.g. hour 1 with startTime 20 becomes 25.
        long hour = Long.parseLong( hourString );

        if (hour < startTime ) {
            hour += 24;
        }

        long desiredTime;
        switch (this.day) {
            // Offsets are counted from hour 7 of the day's start timestamp. Unknown days use 0,
            // which matches the first item.
            case 0: desiredTime = Constants.SCHEDULE_DAY_0_START + ( hour - 7 ) * 60 * 60 * 1000; break;
            // For day 1 and tab "09", the target is SCHEDULE_DAY_1_START plus 2 hours in
            // milliseconds.
            case 1: desiredTime = Constants.SCHEDULE_DAY_1_START + ( hour - 7 ) * 60 * 60 * 1000; break;
            case 2: desiredTime = Constants.SCHEDULE_DAY_2_START + ( hour - 7 ) * 60 * 60 * 1000; break;
            default: desiredTime = 0; break;
        }

        // Picks the first adapter item starting at or after the target time; if none does,
        // position 0 is used.
        Optional<IntPair<Lecture>> maybeLecturePair = Stream.of(scheduleAdapter.getItems()).indexed()
                .filter(o -> o.getSecond().startTime() >= desiredTime)
                .findFirst();

        int desiredIndex = maybeLecturePair.isPresent() ? maybeLecturePair.get().getFirst() : 0;

        this.recyclerViewSchedule.smoothScrollToPosition(desiredIndex );
    }

    private void createTab(int i, CalligraphyTypefaceSpan typefaceSpan) {

        // Pads single-digit hours, so 7 becomes "07:00" and 14 becomes "14:00"; getTimeFromTab
        // relies on this "HH:00" shape.
        String text = String.format((i < 10) ? "0%s:00" : "%s:00", i);

        final SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append( text );
        // The bold typeface span covers the whole label.
        spannable.setSpan( typefaceSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        View tabCustom = LayoutInflater.from( getContext() ).inflate( R.layout.tab_schedule_time, null, false );
        ((TextView) tabCustom.findViewById( agency.sevenofnine.weekend2017.R.id.tab_text )).setText( spannable );

        this.tabLayoutScheduleHours.addTab( this.tabLayoutScheduleHours.newTab().setCustomView( tabCustom ) );
    }

    private String getTimeFromTab(TabLayout.Tab tab) {

        final String timeText = ((TextView) tab.getCustomView().findViewById( agency.sevenofnine.weekend2017.R.id.tab_text )).getText().toString();
        // Takes everything before the first colon, i.e. the hour digits, which are later parsed as
        // a number.
        return timeText.split( ":" )[ 0 ];
    }

    /**
     * Shows the given tab in full white and every other tab in 70% white; it does not change which
     * tab TabLayout treats as selected.
     */
    private void selectTab(TabLayout.Tab selectedTab) {
        for (int i = 0; i < tabLayoutScheduleHours.getTabCount(); i++) {

            TabLayout.Tab tab = tabLayoutScheduleHours.getTabAt( i );
            TextView txtTab = (TextView) tab.getCustomView().findViewById( agency.sevenofnine.weekend2017.R.id.tab_text );

            if (tab == selectedTab) {

                txtTab.setTextColor( ContextCompat.getColor( this.getContext(), R.color.white ) );

            } else {

                txtTab.setTextColor( ContextCompat.getColor( this.getContext(), R.color.white_70 ) );
            }
        }
    }

    private void timeSelectorListener() {

        // When scrolling comes to rest after a finger drag, the tab for the top lecture is
        // highlighted. The flag is then cleared whenever the list goes idle.
        this.recyclerViewSchedule.addOnScrollListener( new RecyclerView.OnScrollListener() {

            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged( recyclerView, newState );

                if (newState == RecyclerView.SCROLL_STATE_IDLE && isHandScrolling) {
                    checkIfCanHighlight( getFirstVisibleItem() );
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isHandScrolling = false;
                }
            }

        } );

        // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls normally.
        this.recyclerViewSchedule.setOnTouchListener( (v, e) -> {

            if ( e.getAction() == MotionEvent.ACTION_MOVE ) {

                isHandScrolling = true;
            }

            return false;

        } );
    }

    /**
     * Returns the position of the top lecture, or NO_ITEM before a layout manager or lecture list
     * exists.
     */
    private int getFirstVisibleItem() {

        if( layoutManager == null || lectures == null ) {

            return NO_ITEM;
        }

        int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();

        if( firstItem == -1 ) {

            firstItem = layoutManager.findFirstVisibleItemPosition();

            // Nothing fully visible: prefer the item after the partially visible one.
            int nextItem = firstItem + 1;
            if( nextItem < lectures.size() ) {

                firstItem = nextItem;
            }
        }

        return firstItem;
    }


    /**
     * Moves the tab highlight to the hour closest to the given lecture's start hour.
     */
    private void checkIfCanHighlight(int firstVisibleItemPosition) {

        if( tabLayoutScheduleHours == null || lectures == null || firstVisibleItemPosition == NO_ITEM ) {
            return;
        }


        int hour = DateTimeKit.timestampToHour( lectures.get( firstVisibleItemPosition ).startTime() );
        int index = closestValueIndex(hour, listOfHours);

        selectTab( tabLayoutScheduleHours.getTabAt( index) );
        // setScrollPosition only moves the strip and its indicator and does not select the tab, so
        // onTabSelected does not fire and the list is not scrolled back.
        tabLayoutScheduleHours.setScrollPosition( index, 0, false );
    }

    /**
     * Returns the index of the entry nearest to the hour by absolute difference; on a tie the
     * earlier index wins. For [9, 10, 12] and hour 11, index 1 is returned. On an empty list the
     * loop never runs and the hour itself is returned.
     */
    public int closestValueIndex(int hour, List<Integer> listOfHours)
    {
        int closest = hour;
        int minDiff = Integer.MAX_VALUE;

        for (int i = 0; i < listOfHours.size(); i++) {
            int current = listOfHours.get(i);
            int difference = Math.abs(current - hour);
            if (difference < minDiff) {
                closest = i;
                minDiff = difference;
            }
        }

        return closest;
    }
    //endregion Private helper methods.
}
