/*
 * Pins the library's date helpers and Regs input checks to concrete cases: calendar-day intervals,
 * year-month parsing, minute and hour spans, friendly chat labels, and which mobile, e-mail,
 * letter-digit and Chinese inputs pass.
 */
package io.galvafen.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.galvafen.library.util.Regs;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.date.DateUtils;
import io.galvafen.library.util.date.FriendlyDate;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    /** Attendance and the date pickers count days from start to end; the pickers add 1 for the list. */
    @Test
    public void dateIntervalCountsCalendarDaysFromStartToEnd() {
        long start = Date.parseFor("2016-02-27").getTime();
        long end = Date.parseFor("2016-03-01").getTime();
        // 2016 is a leap year, so 27 Feb to 28 Feb, 29 Feb and 1 Mar are three steps and the count
        // is 3.
        assertEquals(3, Date.dateInterval(start, end));
        // 23 hours after the start, less than a day, counts 0.
        assertEquals(0, Date.dateInterval(start, start + 23 * 3600 * 1000L));
        assertEquals("2016-03", DateUtils.format("yyyy-MM", Date.parseForYearMonth("2016-03")));
    }

    /** Chat rows hide the time under 5 minutes and the chat screen checks whole hours. */
    @Test
    public void timeSpanAndFriendlyLabels() {
        long now = System.currentTimeMillis();
        FriendlyDate.TimeSpan ts = new FriendlyDate.TimeSpan(new Date(now - 90 * 60 * 1000L), new Date(now));
        assertEquals(90, ts.minutes);
        // 90 minutes give 90 in minutes and 1 in hours, so hours are whole and drop the remainder.
        assertEquals(1, ts.hours);
        assertEquals("刚刚", new Date(now).toFriendly(true));
        assertEquals(DateUtils.format("HH:mm", new Date(now)), new Date(now).toWehatFriendly(true));
        assertTrue(new Date(now - 24 * 3600 * 1000L).toWehatFriendly(true).startsWith("昨天"));
    }

    /** Register, login and profile forms reject input through these checks. */
    @Test
    public void inputChecks() {
        assertTrue(Regs.isMobile("13100000000"));
        assertFalse(Regs.isMobile("1310000000"));
        // Ten digits fail, and so does an 11-digit number starting with 2, so both the length and
        // the leading 1 count.
        assertFalse(Regs.isMobile("23100000000"));
        assertTrue(Regs.isEmail("tester1@mail.example"));
        assertFalse(Regs.isEmail("tester1@mail"));
        assertTrue(Regs.isNumberLetter("abc123"));
        assertFalse(Regs.isNumberLetter("abc_123"));
        // abc12 fails where abc123 passes, so a length limit applies besides the
        // letters-and-digits rule.
        assertFalse(Regs.isNumberLetter("abc12"));
        assertTrue(Regs.isChinese("张"));
        assertFalse(Regs.isChinese("a"));
        assertTrue(Regs.isContainChineseOrEnglish("张三Tom"));
        assertFalse(Regs.isContainChineseOrEnglish("Tom 1"));
    }
}
