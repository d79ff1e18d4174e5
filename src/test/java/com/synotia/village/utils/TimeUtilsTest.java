/*
 * Checks how TimeUtils.getDynamicTimeDec labels post times against the local day. The test shifts
 * the JVM default time zone so that it is about 14:30 now, and an @After step restores the zone
 * saved when the test object was built.
 */
package com.synotia.village.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class TimeUtilsTest {

    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    /** A zone in which it is now about 14:30, so that today's 01:00 lies 13 hours back. */
    private static void afternoonZone() {
        long now = System.currentTimeMillis();
        long dayMillis = 24L * 3600 * 1000;
        // Java's % keeps the dividend's sign, so the offset stays within one day either way; at
        // 20:00 UTC it is 14.5h minus 20h, which is -5.5h.
        long offset = (14 * 3600 * 1000 + 30 * 60 * 1000 - now % dayMillis) % dayMillis;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "afternoon"));
    }

    private static String todayAt(String hhmmss) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + hhmmss;
    }

    @Test
    public void postTimesReadAsTheHoursOfTheDay() {
        afternoonZone();
        assertEquals("今天", TimeUtils.getDynamicTimeDec(todayAt("01:00:00")));
        // Today's 14:00 lies only about half an hour back.
        assertEquals("刚刚", TimeUtils.getDynamicTimeDec(todayAt("14:00:00")));
        assertEquals("", TimeUtils.getDynamicTimeDec("not a time"));
        Calendar now = Calendar.getInstance();
        now.add(Calendar.YEAR, -1);
        // The expected label is the date and time without seconds.
        String lastYear = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now.getTime());
        assertEquals("the same date a year earlier is no longer today", lastYear, TimeUtils.getDynamicTimeDec(lastYear + ":00"));
    }
}
