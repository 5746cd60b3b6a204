package com.fentanix.akbnysb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentanix.akbnysb.R;

/**
 * A menu row: the title (app:menuTitle) on the left, the content (app:menuContent or
 * setContentText) on the right; the whole row takes the click.
 */
public class TextMenu extends LinearLayout {

    private final TextView contentTv;

    public TextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextMenu);
        TextView titleTv = new TextView(context);
        titleTv.setText(a.getString(R.styleable.TextMenu_menuTitle));
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentTv = new TextView(context);
        contentTv.setText(a.getString(R.styleable.TextMenu_menuContent));
        addView(contentTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a.recycle();
    }

    public void setContentText(String text) {
        contentTv.setText(text);
    }
}
