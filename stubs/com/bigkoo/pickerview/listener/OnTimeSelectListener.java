// Stand-in for Android-PickerView's OnTimeSelectListener (not served here): only the members this project calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the chosen date when the picker is confirmed. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
