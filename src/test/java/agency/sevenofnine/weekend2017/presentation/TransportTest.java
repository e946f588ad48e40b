/*
 * Checks the transport timetable: the day tabs, the departure times per day, the default and boat
 * types, and reminders. Tapping a coming departure toggles a stored reminder, an alarm and the
 * departure's selected flag, while a past departure ignores clicks. The clock is fixed through
 * Joda's DateTimeUtils and reset after each test. open waits until all three TransportDayFragment
 * pages have list adapters. day finds a page by its key_transport_day argument, and row, times and
 * star read bound DepartureViewHolder views.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.domain.respositories.TransportRepository;
import agency.sevenofnine.weekend2017.presentation.activities.TransportActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.TransportDayFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.TransportFragment;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.DepartureViewHolder;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import hr.apps.n982654.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransportTest extends AppTest {

    @After
    public void resetClock() {
        // Joda's fixed clock is global, so without this reset later tests would see the frozen
        // time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void busTimetableRemindsOfAComingDepartureButNotOfAPastOne() {
        seed();
        language("en");
        // Fixing now at 17:30 local time makes 18:00 a coming departure and 17:00 a past one.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2019-09-19T17:30:00+02:00").getMillis());
        TransportFragment transport = open(new Intent().putExtra("key_transport_type", "bus"));

        assertEquals(Arrays.asList("19.09.\nThursday", "20.09.\nFriday", "21.09.\nSaturday"), tabs(transport));
        assertEquals(Arrays.asList("16:00", "17:00", "18:00", "19:30", "20:00", "21:00", "23:00"), times(day(transport, 0)));
        assertEquals(Arrays.asList("08:00", "09:00", "12:00", "12:45", "15:00", "17:00", "19:00", "22:00"), times(day(transport, 1)));

        long sixPm = DateTime.parse("2019-09-19T18:00:00+02:00").getMillis();
        // A departure id is "1_" followed by the departure's epoch millis, so the 18:00 departure
        // gets "1_" plus sixPm.
        String departure = "1_" + sixPm;
        row(day(transport, 0), "18:00").rootLayout.performClick();
        await(() -> star(row(day(transport, 0), "18:00")) == R.drawable.vector_star_yellow);
        ReminderTableEntity reminder = reminders(departure).get(0);
        assertEquals("departure", reminder.type());
        assertEquals(sixPm, reminder.timestamp());
        // The alarm is set 15 minutes ahead: triggerAtTime must equal sixPm minus 900000 ms.
        assertEquals(sixPm - TimeUnit.MINUTES.toMillis(15), alarms().getScheduledAlarms().get(0).triggerAtTime);
        assertTrue(TransportRepository.getInstance(app()).loadDepartureById(departure).blockingFirst().selected());

        // A second click on the same departure undoes all three effects: reminder, alarm and
        // selected flag.
        row(day(transport, 0), "18:00").rootLayout.performClick();
        await(() -> star(row(day(transport, 0), "18:00")) == R.drawable.vector_star_item);
        assertTrue(reminders(departure).isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(TransportRepository.getInstance(app()).loadDepartureById(departure).blockingFirst().selected());

        String fivePm = "1_" + DateTime.parse("2019-09-19T17:00:00+02:00").getMillis();
        // performClick returns false when no click listener ran, so the past row takes no click
        // and gets no reminder.
        assertFalse(row(day(transport, 0), "17:00").rootLayout.performClick());
        assertTrue(reminders(fivePm).isEmpty());
    }

    @Test
    public void typeChoosesTheTimetableAndBusesAreTheDefault() {
        seed();
        language("en");
        TransportFragment standard = open(new Intent());
        assertEquals(app().getString(R.string.label_buses_en), standard.textViewTitle.getText().toString());
        assertEquals(Arrays.asList("16:00", "17:00", "18:00", "19:30", "20:00", "21:00", "23:00"), times(day(standard, 0)));

        TransportFragment boats = open(new Intent().putExtra("key_transport_type", "boat"));
        assertEquals("Taxi boat", boats.textViewTitle.getText().toString());
        assertEquals(Arrays.asList("17:00", "20:30", "22:00", "23:45"), times(day(boats, 0)));
    }

    private static TransportFragment open(Intent extras) {
        TransportActivity activity = Robolectric.buildActivity(TransportActivity.class,
                new Intent(app(), TransportActivity.class).putExtras(extras)).setup().get();
        await(() -> {
            TransportFragment transport = (TransportFragment) activity.getSupportFragmentManager().findFragmentByTag(TransportFragment.TAG);
            return transport != null && day(transport, 0) != null && day(transport, 1) != null && day(transport, 2) != null;
        });
        return (TransportFragment) activity.getSupportFragmentManager().findFragmentByTag(TransportFragment.TAG);
    }

    private static TransportDayFragment day(TransportFragment transport, int index) {
        for (Fragment fragment : transport.getChildFragmentManager().getFragments()) {
            // Pages are matched by argument, not by their place in getFragments, and only once
            // their list and adapter exist, so day returns null while a page is still being built.
            if (fragment instanceof TransportDayFragment && fragment.getArguments().getInt("key_transport_day") == index
                    && ((TransportDayFragment) fragment).recyclerViewTransport != null
                    && ((TransportDayFragment) fragment).recyclerViewTransport.getAdapter() != null) {
                return (TransportDayFragment) fragment;
            }
        }
        return null;
    }

    private static List<String> tabs(TransportFragment transport) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < transport.tabLayoutSchedule.getTabCount(); i++) {
            tabs.add(transport.tabLayoutSchedule.getTabAt(i).getText().toString());
        }
        return tabs;
    }

    private static DepartureViewHolder row(TransportDayFragment day, int position) {
        RecyclerView list = day.recyclerViewTransport;
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return (DepartureViewHolder) holder;
    }

    private static DepartureViewHolder row(TransportDayFragment day, String time) {
        for (int i = 0; i < day.recyclerViewTransport.getAdapter().getItemCount(); i++) {
            DepartureViewHolder row = row(day, i);
            // Hidden rows are skipped; if no visible row shows the time, the test fails with an
            // AssertionError.
            if (row.rootLayout.getVisibility() == View.VISIBLE && row.textViewTime.getText().toString().equals(time)) {
                return row;
            }
        }
        throw new AssertionError("no departure at " + time);
    }

    private static List<String> times(TransportDayFragment day) {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < day.recyclerViewTransport.getAdapter().getItemCount(); i++) {
            DepartureViewHolder row = row(day, i);
            if (row.rootLayout.getVisibility() == View.VISIBLE) {
                times.add(row.textViewTime.getText().toString());
            }
        }
        // String sorting matches time order because times are zero-padded HH:mm, e.g. "09:00"
        // sorts before "12:00".
        Collections.sort(times);
        return times;
    }

    private static int star(DepartureViewHolder row) {
        // getCreatedFromResId gives the drawable resource the star was set from, which is compared
        // with vector_star_yellow or vector_star_item.
        return shadowOf(row.imageViewStar.getDrawable()).getCreatedFromResId();
    }

    private static List<ReminderTableEntity> reminders(String departureId) {
        // toList gathers every emitted reminder and blockingGet waits for the observable to
        // complete.
        return ReminderRepository.getInstance(app()).loadByDepartureId(departureId).toList().blockingGet();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }
}
