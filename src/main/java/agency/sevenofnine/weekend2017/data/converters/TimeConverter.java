/*
 * Parses an ISO timestamp to epoch milliseconds, trying the format without fractional seconds
 * first, then the one with them.
 */
package agency.sevenofnine.weekend2017.data.converters;

import org.joda.time.format.ISODateTimeFormat;

public class TimeConverter {
    public Long remoteToLocal(String date) {
        try {
            return ISODateTimeFormat.dateTimeNoMillis().parseDateTime(date).getMillis();
        } catch (IllegalArgumentException e) {
            return ISODateTimeFormat.dateTime().parseDateTime(date).getMillis();
        }
    }
}
