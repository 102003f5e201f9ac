/*
 * Runs as plain JUnit without Robolectric and checks DateUtil's text conversions on fixed inputs:
 * server times cut to minutes, millisecond durations, star signs and day counts.
 */
package com.torsalio.wallpaper.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The time texts the lists, the profile, the invite countdown and the rank record show. */
public class DateUtilTest {

    @Test
    public void serverTimesAreShownToTheMinute() {
        assertEquals("2022-05-25 16:03", DateUtil.EtoTime("2022-05-25 16:03:05"));
        // DFragment compares the part before the space with today's "yyyy-MM-dd".
        assertEquals("2024-02-29", DateUtil.EtoTime("2024-02-29 00:00:00").split(" ")[0]);
    }

    @Test
    public void countdownKeepsHoursPastADay() {
        // 90061000 ms is 90061 s, which is 25 h (90000 s) plus 61 s, so hours go past 24 instead
        // of wrapping.
        assertEquals("25:01:01", DateUtil.convertTimeToHMS(90061000L));
        // 9999 ms is shown as 9 s, so the leftover 999 ms is dropped and not rounded up.
        assertEquals("00:00:09", DateUtil.convertTimeToHMS(9999L));
    }

    @Test
    public void starSignsChangeOnTheirFirstDay() {
        assertEquals("巨蟹座", DateUtil.getZodiac(7, 22));
        assertEquals("狮子座", DateUtil.getZodiac(7, 23));
        assertEquals("摩羯座", DateUtil.getZodiac(1, 19));
        // Dec 22 and Jan 19 give the same sign, so the sign that spans the year end is matched on
        // both sides.
        assertEquals("摩羯座", DateUtil.getZodiac(12, 22));
    }

    @Test
    public void rankRecordCountsDaysBeforeTheBaseline() {
        long yesterday = DateUtil.convertDateToYsetoday("2024-03-10");
        // With 2024-03-10 as the baseline, March 7 counts as 3 days before it, and March 10 itself
        // counts as 0.
        assertEquals(3, DateUtil.getDaysBetweenTimestamps(yesterday, DateUtil.convertDateToTimestamp(2024, 3, 7)));
        assertEquals(0, DateUtil.getDaysBetweenTimestamps(yesterday, DateUtil.convertDateToTimestamp(2024, 3, 10)));
    }
}
