/*
 * A thin DatePicker subclass that only forwards the host activity to the library picker and adds
 * no behaviour of its own.
 */
package com.solvotix.lovebirds.component.df;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * The year-month-day picker used for a birthday.
 */
public class BirthdayPicker extends DatePicker {
    public BirthdayPicker(Activity activity) {
        super(activity);
    }
}
