package com.fentanix.akbnysb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentanix.akbnysb.R;

/**
 * A form row: an optional title (app:menuTitle) and the input field, with android:hint and
 * android:inputType from the layout. Its content is the field's text.
 */
public class EditMenu extends LinearLayout {

    private final EditText editText;

    public EditMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditMenu);
        String title = a.getString(R.styleable.EditMenu_menuTitle);
        if (title != null) {
            TextView titleTv = new TextView(context);
            titleTv.setText(title);
            addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        editText = new EditText(context);
        editText.setHint(a.getString(R.styleable.EditMenu_android_hint));
        editText.setInputType(a.getInt(R.styleable.EditMenu_android_inputType, InputType.TYPE_CLASS_TEXT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        a.recycle();
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    public void setContentText(String text) {
        editText.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }
}
