// Stand-in for material-calendarview 2.x's day (com.prolificinteractive.materialcalendarview; only
// 1.4.x is served). Months are 1 to 12, as in 2.x.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;

public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        Calendar c = Calendar.getInstance();
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    /** 1 for January to 12 for December. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
