/*
 * Checks DateTimeKit's time, day, relative-time and festival-Friday results against fixed instants
 * that ms writes with explicit offsets. The tests change Joda's default zone and clock;
 * restoreClockAndZone restores the system clock and the zone captured when the test instance was
 * built.
 */
package agency.sevenofnine.weekend2017.presentation.utils.kits;

import agency.sevenofnine.weekend2017.AppTest;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;

import java.time.OffsetDateTime;

import hr.apps.n982654.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class DateTimeKitTest extends AppTest {

    /**
     * Read when the instance is built, before any test changes the default zone.
     */
    private final DateTimeZone deviceZone = DateTimeZone.getDefault();

    private static long ms(String isoTime) {
        return OffsetDateTime.parse(isoTime).toInstant().toEpochMilli();
    }

    @After
    public void restoreClockAndZone() {
        DateTimeUtils.setCurrentMillisSystem();
        DateTimeZone.setDefault(deviceZone);
    }

    @Test
    public void timesAndDaysAreShownInZagrebTimeWhateverTheDeviceZone() {
        // With New York as the default zone the output still matches the +02:00 and +01:00 local
        // times, so formatting does not follow the device zone.
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
        assertEquals("09:05", DateTimeKit.formatToHoursAndMinutes(ms("2019-09-20T09:05:00+02:00")));
        assertEquals("23:30", DateTimeKit.formatToHoursAndMinutes(ms("2019-12-01T23:30:00+01:00")));

        language("en");
        // Instants half an hour on either side of midnight check that the day is taken from Zagreb
        // time and named in the chosen language.
        assertEquals("Friday 20.09.", DateTimeKit.formatToDay(ms("2019-09-20T23:30:00+02:00")));
        language("hr");
        assertEquals("subota 21.09.", DateTimeKit.formatToDay(ms("2019-09-21T00:30:00+02:00")));
    }

    @Test
    public void postsFromNowOnAreLabelledNowOlderOnesWithTheirAge() {
        long now = ms("2019-09-20T12:00:00+02:00");
        DateTimeUtils.setCurrentMillisFixed(now);
        language("hr");
        assertEquals(app().getString(R.string.label_now_hr), DateTimeKit.formatToRelativeTime(app(), now));
        language("en");
        // An instant one minute in the future is still labelled now.
        assertEquals(app().getString(R.string.label_now_en), DateTimeKit.formatToRelativeTime(app(), now + 60_000));
        String older = DateTimeKit.formatToRelativeTime(app(), now - 5 * 60_000);
        assertNotEquals(app().getString(R.string.label_now_en), older);
        // Five minutes in the past must not be labelled now and must mention the 5.
        assertTrue(older, older.contains("5"));
    }

    @Test
    public void festivalFridayIsTheScheduleDayOfTwentiethSeptember2019() {
        assertTrue(DateTimeKit.isItFriday(ms("2019-09-20T10:00:00+02:00")));
        assertTrue(DateTimeKit.isItFriday(ms("2019-09-20T21:30:00+02:00")));
        // The same festival weekend in another year is not the festival Friday, and neither is the
        // day before or after.
        assertFalse(DateTimeKit.isItFriday(ms("2017-09-22T10:00:00+02:00")));
        assertFalse(DateTimeKit.isItFriday(ms("2019-09-21T10:00:00+02:00")));
        assertFalse(DateTimeKit.isItFriday(ms("2019-09-19T18:00:00+02:00")));
    }
}
