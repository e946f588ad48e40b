/*
 * Fixed Long bounds for three schedule days and three transport days; each transport value equals
 * the matching schedule value.
 */
package agency.sevenofnine.weekend2017.presentation.utils;

public class Constants {

    /**
     * Each day's START is 86400000 above the previous day's START. Each END lies 60000 below the
     * following day's START, so consecutive ranges never overlap.
     */
    public static final Long SCHEDULE_DAY_0_START = 1568869200000L;
    public static final Long SCHEDULE_DAY_0_END = 1568955540000L;

    public static final Long SCHEDULE_DAY_1_START = 1568955600000L;
    public static final Long SCHEDULE_DAY_1_END = 1569041940000L;

    public static final Long SCHEDULE_DAY_2_START = 1569042000000L;
    public static final Long SCHEDULE_DAY_2_END = 1569128340000L;

    public static final Long TRANSPORT_DAY_0_START = 1568869200000L;
    public static final Long TRANSPORT_DAY_0_END = 1568955540000L;

    public static final Long TRANSPORT_DAY_1_START = 1568955600000L;
    public static final Long TRANSPORT_DAY_1_END = 1569041940000L;

    public static final Long TRANSPORT_DAY_2_START = 1569042000000L;
    public static final Long TRANSPORT_DAY_2_END = 1569128340000L;

}
