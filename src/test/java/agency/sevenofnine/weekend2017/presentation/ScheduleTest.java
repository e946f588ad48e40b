/*
 * Exercises the schedule tab of MainActivity with seeded English data. Pager items 1 and 2 are day
 * pages, and item 0 is a MovieFragment card. The tests cover ordering, hour tabs, the now toggle,
 * favourites with their reminders and alarms, a stage filter returned from FilterActivity, row
 * clicks, and merging a lecture held in two rows. The helpers re-resolve fragments through the
 * managers on every call so polling sees reloaded state. row builds and binds a fresh holder for
 * any position, so rows are read without scrolling. The After hook restores the Joda clock.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.converters.LectureConverter;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.presentation.activities.FilterActivity;
import agency.sevenofnine.weekend2017.presentation.activities.LectureActivity;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.MovieFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.ScheduleDayFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.ScheduleFragment;
import agency.sevenofnine.weekend2017.presentation.views.adapters.ScheduleAdapter;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.LectureViewHolder;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hr.apps.n982654.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleTest extends AppTest {

    /**
     * Set by open; every helper that finds fragments goes through it, so open must run first.
     */
    private MainActivity activity;

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void dayPagesListTheirLecturesUnderHourTabsThatScrollTheList() {
        start();

        // Breaks are listed among the lectures, in the same order they appear on the page.
        assertEquals(Arrays.asList("Coffee break", "Design for small teams", "Panel: The future of agencies",
                "Words that stay", "Workshop: The creative brief", "Lunch", "Audience first", "Partner meeting",
                "Image and rhythm"), titles(day(1)));
        assertEquals(Arrays.asList("Coffee break", "Content without noise", "Numbers that talk", "Lunch",
                "Panel: Text and image", "Festival closing"), titles(day(2)));
        // Row 1 is the second entry; its timespan shows start and end in 24-hour time joined by a
        // dash.
        assertEquals("09:30 - 10:15", row(day(1), 1).textViewTimespan.getText().toString());
        assertEquals("Ana Horvat", row(day(1), 1).textViewSpeakers.getText().toString());
        assertEquals(Arrays.asList("09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00"), tabs(day(1)));
        assertEquals(Arrays.asList("09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00"), tabs(day(2)));

        pager().setCurrentItem(1);
        // Selecting the 14:00 tab should scroll the list so its first visible row is that hour's
        // first lecture. Idling two seconds lets the scroll finish on the main looper.
        day(1).tabLayoutScheduleHours.getTabAt(tabs(day(1)).indexOf("14:00")).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LinearLayoutManager layout = (LinearLayoutManager) day(1).recyclerViewSchedule.getLayoutManager();
        assertEquals(titles(day(1)).indexOf("Audience first"), layout.findFirstVisibleItemPosition());
    }

    @Test
    public void parallelRowsOfOneLectureShowAsOneRowWithBothStages() {
        seed();
        language("en");
        LectureRepository lectures = LectureRepository.getInstance(app());
        // A one-element array, because the lambda cannot assign a captured local.
        boolean[] saved = new boolean[1];
        // Saves id 339 with the same titles and times as lecture 331 but in another hall, so the
        // day holds two rows of one lecture.
        lectures.save(new LectureConverter().remoteToLocal(new LectureConverter().rawToRemote("[{\"id\": 339,"
                + " \"title_hr\": \"Dizajn za male timove\", \"title_en\": \"Design for small teams\","
                + " \"lecture_type\": \"Lecture\", \"start_time\": \"2019-09-20T09:30:00+02:00\","
                + " \"end_time\": \"2019-09-20T10:15:00+02:00\","
                + " \"hall\": {\"id\": 5, \"name_hr\": \"Dvorana B\", \"name_en\": \"Hall B\", \"number\": 2, \"order\": 2}}]")))
                .subscribe(() -> saved[0] = true);
        await(() -> saved[0]);
        // Called without start so the extra row is already stored when the activity first loads.
        open();

        assertEquals(1, titles(day(1)).stream().filter("Design for small teams"::equals).count());
        String stages = stages(row(day(1), titles(day(1)).indexOf("Design for small teams")));
        // The order of the joined stage names is not fixed, so they are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("Hall A", "Hall B")), new HashSet<>(Arrays.asList(stages.split(", "))));
    }

    @Test
    public void nowShowsTheLecturesRunningAtThisMomentAndNothingBetweenThem() {
        start();
        // At 11:10 only the lectures spanning that moment should stay listed.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2019-09-20T11:10:00+02:00").getMillis());

        day(1).toggleImageButtonNow.performClick();
        // The filtered reload is asynchronous; two rows means only the running lectures remain.
        await(() -> titles(day(1)).size() == 2);
        assertEquals(Arrays.asList("Words that stay", "Workshop: The creative brief"), titles(day(1)));
        assertEquals(app().getString(R.string.label_now_en), main().textViewTitle.getText().toString());

        day(1).toggleImageButtonNow.performClick();
        await(() -> titles(day(1)).size() == 9);
        assertEquals(app().getString(R.string.label_schedule_en), main().textViewTitle.getText().toString());

        // 12:45 matches no lecture, so the empty layout replaces the list.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2019-09-20T12:45:00+02:00").getMillis());
        day(1).toggleImageButtonNow.performClick();
        await(() -> day(1).layoutEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, day(1).recyclerViewSchedule.getVisibility());
        assertEquals(app().getString(R.string.label_lecture_empty_en), day(1).textViewEmpty.getText().toString());
    }

    @Test
    public void starringALectureSetsItsReminderFifteenMinutesBeforeAndUnstarringCancelsIt() {
        start();
        int design = titles(day(1)).indexOf("Design for small teams");
        // The reminder must store exactly this start time, and the alarm goes 15 minutes before
        // it.
        long startsAt = LectureRepository.getInstance(app()).loadLocalById(331).blockingFirst().startTimestamp();

        row(day(1), design).buttonFavorite.performClick();
        // item reads adapter data, which changes only after the asynchronous save, unlike the
        // freshly built holder.
        await(() -> item(day(1), design).favorite());

        ReminderTableEntity reminder = reminders(331).get(0);
        assertEquals("lecture", reminder.type());
        assertEquals(startsAt, reminder.timestamp());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms().getScheduledAlarms();
        assertEquals(1, alarms.size());
        // For a lecture starting at 09:30, the alarm triggers at 09:15.
        assertEquals(startsAt - TimeUnit.MINUTES.toMillis(15), alarms.get(0).triggerAtTime);
        assertTrue(LectureRepository.getInstance(app()).loadLocalById(331).blockingFirst().favorite());

        // row rebuilds the holder from the updated item, so this click toggles the favourite back
        // off.
        row(day(1), design).buttonFavorite.performClick();
        await(() -> !item(day(1), design).favorite());
        assertTrue(reminders(331).isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(LectureRepository.getInstance(app()).loadLocalById(331).blockingFirst().favorite());
    }

    @Test
    public void toolbarStarShowsOnlyTheFavouritesOfEachDay() {
        start();
        row(day(1), titles(day(1)).indexOf("Words that stay")).buttonFavorite.performClick();
        await(() -> item(day(1), titles(day(1)).indexOf("Words that stay")).favorite());
        row(day(2), titles(day(2)).indexOf("Festival closing")).buttonFavorite.performClick();
        await(() -> item(day(2), titles(day(2)).indexOf("Festival closing")).favorite());

        // The star filter applies to both day pages at once, leaving one favourite on each.
        main().buttonStar.performClick();
        await(() -> titles(day(1)).size() == 1 && titles(day(2)).size() == 1);
        assertEquals(Arrays.asList("Words that stay"), titles(day(1)));
        assertEquals(Arrays.asList("Festival closing"), titles(day(2)));
        assertEquals(app().getString(R.string.label_favorites_en), main().textViewTitle.getText().toString());

        main().buttonStar.performClick();
        // A second tap clears the favourites view and restores the full 9 and 6 rows.
        await(() -> titles(day(1)).size() == 9 && titles(day(2)).size() == 6);
    }

    @Test
    public void stagePickedInTheFilterLeavesOnlyThatStagesLectures() {
        start();
        // With page 1 current, the filter request carries day index 1.
        pager().setCurrentItem(1);
        main().buttonFilter.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(1, request.getIntExtra("key_day_index", 0));
        // -1 stands for no stage picked; pick(request, -1L) later clears the filter the same way.
        assertEquals(-1L, request.getLongExtra("key_stage_id", 0));

        // Delivers the result as if FilterActivity had returned it; the chosen stage applies to
        // both days, not only the current page.
        pick(request, 3L);
        await(() -> titles(day(1)).size() == 2 && titles(day(2)).size() == 2);
        assertEquals(Arrays.asList("Design for small teams", "Audience first"), titles(day(1)));
        assertEquals(Arrays.asList("Content without noise", "Festival closing"), titles(day(2)));
        // The filter label updates apart from the list, so it is awaited on its own.
        await(() -> "Hall A".equals(day(1).textViewFilter.getText().toString()));
        assertEquals(app().getString(R.string.label_filter), main().textViewTitle.getText().toString());
        assertTrue(main().buttonFilter.isChecked());

        pick(request, -1L);
        await(() -> titles(day(1)).size() == 9 && titles(day(2)).size() == 6);
        assertEquals("All stages", day(1).textViewFilter.getText().toString());
        assertFalse(main().buttonFilter.isChecked());
    }

    @Test
    public void rowOpensItsLectureButABreakOpensNothing() {
        start();

        row(day(2), titles(day(2)).indexOf("Numbers that talk")).rootLayout.performClick();
        // The lecture opens from the application's queue, which open cleared.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(LectureActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(342L, opened.getLongExtra("key_lecture_id", -1));

        row(day(2), titles(day(2)).indexOf("Coffee break")).rootLayout.performClick();
        // A break row starts nothing, so the queue stays empty.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void firstPageCardOpensTheOpeningLecture() {
        start();
        MovieFragment movie = (MovieFragment) schedule().schedulePagerAdapter.getItem(0);

        // The speakers line starts with the upper-cased label followed by a colon and a space.
        assertTrue(movie.textViewSpeakers.getText().toString()
                .startsWith(app().getString(R.string.label_speakers_en).toUpperCase() + ": "));
        movie.firstEventHolder.performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(LectureActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(324L, opened.getLongExtra("key_lecture_id", -1));
    }

    private void start() {
        seed();
        language("en");
        open();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until both day pages have views and non-empty adapters. The queue is then cleared
        // so startup intents do not reach later asserts.
        await(() -> day(1) != null && day(2) != null && rows(day(1)) > 0 && rows(day(2)) > 0);
        shadowOf(app()).clearNextStartedActivities();
    }

    private void pick(Intent request, long stageId) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("key_filter_selected_id", stageId));
    }

    private MainFragment main() {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    private ScheduleFragment schedule() {
        MainFragment main = main();
        // Null while the main fragment is not added yet, so await conditions can poll without
        // failing.
        return main == null ? null : (ScheduleFragment) main.getChildFragmentManager().findFragmentByTag(ScheduleFragment.TAG);
    }

    private ViewPager pager() {
        return schedule().viewPagerSchedule;
    }

    private ScheduleDayFragment day(int day) {
        ScheduleFragment schedule = schedule();
        // Null until the page has a view, so open keeps polling instead of throwing.
        return schedule == null || schedule.schedulePagerAdapter == null || schedule.schedulePagerAdapter.getItem(day).getView() == null
                ? null : (ScheduleDayFragment) schedule.schedulePagerAdapter.getItem(day);
    }

    private static int rows(ScheduleDayFragment day) {
        return day.recyclerViewSchedule.getAdapter().getItemCount();
    }

    private static Lecture item(ScheduleDayFragment day, int position) {
        return ((ScheduleAdapter) day.recyclerViewSchedule.getAdapter()).getItems().get(position);
    }

    private static LectureViewHolder row(ScheduleDayFragment day, int position) {
        RecyclerView list = day.recyclerViewSchedule;
        // Creates and binds a detached holder instead of finding a laid-out one, so any position
        // can be read whatever the scroll. Clicks on it go through the listeners bound here.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return (LectureViewHolder) holder;
    }

    private static List<String> titles(ScheduleDayFragment day) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(day); i++) {
            titles.add(row(day, i).textViewTitle.getText().toString());
        }
        return titles;
    }

    private static String stages(LectureViewHolder row) {
        // The second child of the stage layout holds the stage names joined by a comma and space.
        return ((TextView) row.layoutStage.getChildAt(1)).getText().toString();
    }

    private static List<String> tabs(ScheduleDayFragment day) {
        List<String> tabs = new ArrayList<>();
        TabLayout strip = day.tabLayoutScheduleHours;
        for (int i = 0; i < strip.getTabCount(); i++) {
            tabs.add(((TextView) strip.getTabAt(i).getCustomView()
                    .findViewById(agency.sevenofnine.weekend2017.R.id.tab_text)).getText().toString());
        }
        return tabs;
    }

    private static List<ReminderTableEntity> reminders(long lectureId) {
        // toList gathers every emission before blocking for the result, so an empty list means no
        // reminder exists.
        return ReminderRepository.getInstance(app()).loadByLectureId(lectureId).toList().blockingGet();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }
}
