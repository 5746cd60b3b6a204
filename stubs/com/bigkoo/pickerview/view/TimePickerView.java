// Stand-in for Android-PickerView's TimePickerView (not served here): only the members this project calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with a DatePicker limited to the range. Confirming hands the chosen day to the listener;
 * the time of day is the current one for the fields the type picks, zero for the others.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;
    private final String titleText;
    private AlertDialog dialog;
    private DatePicker datePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate,
                          boolean[] type, String titleText) {
        this.context = context;
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.titleText = titleText;
    }

    public void show() {
        if (dialog == null) {
            datePicker = new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            // As Android-PickerView does with no date set: today's date, kept inside the range.
            Calendar today = inRange(Calendar.getInstance());
            datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            dialog = new AlertDialog.Builder(context)
                    .setTitle(titleText)
                    .setView(datePicker)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            listener.onTimeSelect(chosenDate().getTime(), datePicker);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        dialog.show();
    }

    private Calendar chosenDate() {
        Calendar date = Calendar.getInstance();
        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        // The picker may hold a day outside the range (updateDate does not clamp): keep it inside.
        date = inRange(date);
        int[] timeFields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < timeFields.length; i++) {
            if (type.length <= 3 + i || !type[3 + i]) {
                date.set(timeFields[i], 0);
            }
        }
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    /** The date, or the day of the bound it passes (the time of day kept). */
    private Calendar inRange(Calendar date) {
        Calendar bound = startDate != null && dayOf(date) < dayOf(startDate) ? startDate
                : endDate != null && dayOf(date) > dayOf(endDate) ? endDate : null;
        if (bound != null) {
            date.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DAY_OF_MONTH));
        }
        return date;
    }

    private static int dayOf(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
