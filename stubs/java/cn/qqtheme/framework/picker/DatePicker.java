// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker, not served): only the
// members the project calls. show() opens the platform's date picker dialog; confirming reports
// the year and the zero-padded month and day as strings, as the real picker does.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int year;
    private int month;
    private int day;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new DatePickerDialog(activity, (view, y, m, d) -> {
            if (listener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(y),
                        String.format(Locale.US, "%02d", m + 1), String.format(Locale.US, "%02d", d));
            }
        }, year, month - 1, day).show();
    }
}
