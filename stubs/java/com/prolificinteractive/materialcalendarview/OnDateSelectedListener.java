// Stand-in for material-calendarview 2.x's listener (com.prolificinteractive.materialcalendarview;
// only 1.4.x is served).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
