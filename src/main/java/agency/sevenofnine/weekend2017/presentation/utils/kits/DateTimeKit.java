/*
 * Static helpers turn epoch-millisecond timestamps into values shown in the schedule UI. Hours and
 * clock or day strings are computed in the fixed Europe/Zagreb zone, whatever the device zone is.
 * The relative-time label and the day name read the shared static Weekend10App.language. The
 * day-range check compares raw milliseconds against bounds held in Constants.
 */
package agency.sevenofnine.weekend2017.presentation.utils.kits;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.utils.Constants;

import android.content.Context;
import android.os.Build;

import hr.apps.n982654.R;

import java.util.Locale;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateTimeKit {
	public static Integer timestampToHour(Long timestamp) {
		return new DateTime(timestamp, DateTimeZone.forID("Europe/Zagreb")).getHourOfDay();
	}

	public static String formatToHoursAndMinutes(Long timestamp) {
		DateTimeZone dtZone = DateTimeZone.forID("Europe/Zagreb");
		DateTime dateTime = new DateTime(timestamp, dtZone);
		return dateTime.toString("HH:mm");
	}

	public static String formatToDay(Long timestamp) {
		DateTimeZone dtZone = DateTimeZone.forID("Europe/Zagreb");
		DateTime dateTime = new DateTime(timestamp, dtZone);

		// Locale.forLanguageTag exists only from API 21, so older devices format the day name in
		// the default locale instead of the app's language.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return dateTime.toString("EEEE dd.MM.", Locale.forLanguageTag(Weekend10App.language));
		} else {
			return dateTime.toString("EEEE dd.MM.");
		}
	}

	public static String formatToRelativeTime(Context context, long value) {
		DateTime now = DateTime.now();
		DateTime then = new DateTime(value);
		// A timestamp equal to or later than the current instant, such as a future start time,
		// gets the localized "now" label rather than a relative span.
		if (now.getMillis() <= then.getMillis()) {
			return context.getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_now_hr : R.string.label_now_en);
		} else {
			return DateUtils.getRelativeTimeSpanString(context, then).toString();
		}
	}

	public static boolean isItFriday(long startsAtMillis) {
		// Both bounds are inclusive, so a start exactly at SCHEDULE_DAY_1_END still counts.
		return startsAtMillis >= Constants.SCHEDULE_DAY_1_START && startsAtMillis <= Constants.SCHEDULE_DAY_1_END;
	}
}
