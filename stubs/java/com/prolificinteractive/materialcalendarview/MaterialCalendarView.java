// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview; only 1.4.x
// is served): the calls the app makes, over android.widget.CalendarView.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Calendar;

public class MaterialCalendarView extends CalendarView {

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedDate(CalendarDay day) {
        // A null day throws here, while the library clears the selection for it.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        setDate(c.getTimeInMillis());
    }

    /** A day picked on the calendar reaches the listener as selected. */
    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        setOnDateChangeListener((view, year, month, day) ->
                listener.onDateSelected(this, new CalendarDay(year, month + 1, day), true));
    }
}
