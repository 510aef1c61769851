package io.galvafen.library.util.date;

public class FriendlyDate {
    /**
     * The span between two times, as whole totals in each unit (90 minutes: hours 1, minutes 90).
     */
    public static class TimeSpan {
        public final long hours;
        public final long minutes;

        public TimeSpan(Date from, Date to) {
            minutes = Math.abs(to.getTime() - from.getTime()) / (60 * 1000);
            hours = minutes / 60;
        }
    }
}
