package io.galvafen.library.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * java.util.Date with parsing and display helpers.
 */
public class Date extends java.util.Date {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public Date(long millis) {
        super(millis);
    }

    private static Date parse(String pattern, String s) {
        try {
            return new Date(new SimpleDateFormat(pattern, Locale.CHINA).parse(s).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a " + pattern + " date: " + s, e);
        }
    }

    /** Parses "yyyy-MM-dd". */
    public static Date parseFor(String s) {
        return parse("yyyy-MM-dd", s);
    }

    /** Parses "yyyy-MM". */
    public static Date parseForYearMonth(String s) {
        return parse("yyyy-MM", s);
    }

    /**
     * Whole calendar days from start to end (negative when end is earlier).
     */
    public static int dateInterval(long start, long end) {
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY);
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private String format(String pattern) {
        return DateUtils.format(pattern, this);
    }

    /** "yyyy-MM-dd HH:mm". */
    public String toDateTime() {
        return format("yyyy-MM-dd HH:mm");
    }

    /**
     * A relative label: 刚刚 / N分钟前 / N小时前 today, 昨天, N天前 within a week, else the date.
     * With showTime, the day labels carry the time of day.
     */
    public String toFriendly(boolean showTime) {
        long now = System.currentTimeMillis();
        long diff = now - getTime();
        int days = dateInterval(getTime(), now);
        String time = showTime ? " " + format("HH:mm") : "";
        if (days == 0 && diff >= 0) {
            if (diff < 60 * 1000) {
                return "刚刚";
            } else if (diff < 60 * 60 * 1000) {
                return diff / (60 * 1000) + "分钟前";
            }
            return diff / (60 * 60 * 1000) + "小时前";
        } else if (days == 1) {
            return "昨天" + time;
        } else if (days > 1 && days < 7) {
            return days + "天前" + time;
        }
        return format("yyyy-MM-dd") + time;
    }

    /**
     * A WeChat-style label: the time for today, 昨天, the weekday within a week, else the date.
     * With showTime, the day labels carry the time of day.
     */
    public String toWehatFriendly(boolean showTime) {
        int days = dateInterval(getTime(), System.currentTimeMillis());
        String time = format("HH:mm");
        String suffix = showTime ? " " + time : "";
        if (days == 0) {
            return time;
        } else if (days == 1) {
            return "昨天" + suffix;
        } else if (days > 1 && days < 7) {
            return format("EEEE") + suffix;
        }
        return format("yyyy-MM-dd") + suffix;
    }
}
