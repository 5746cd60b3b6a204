package com.fentanix.akbnysb.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentanix.akbnysb.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Title bar: back on the left (closes the activity; app:barShowBack="false" hides it), the title in
 * the middle (app:barTitle or setTitleText) and a right action (app:barRightText).
 */
public class CustomToolBar extends LinearLayout {

    private final TextView titleTv;
    private final TextView rightTv;

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
        TextView backTv = new TextView(context);
        backTv.setId(R.id.tool_bar_back);
        backTv.setText("返回");
        backTv.setPadding(30, 20, 30, 20);
        backTv.setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
        backTv.setVisibility(a.getBoolean(R.styleable.CustomToolBar_barShowBack, true) ? VISIBLE : INVISIBLE);
        addView(backTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(17);
        titleTv.setText(a.getString(R.styleable.CustomToolBar_barTitle));
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTv = new TextView(context);
        rightTv.setId(R.id.tool_bar_right);
        rightTv.setPadding(30, 20, 30, 20);
        rightTv.setText(a.getString(R.styleable.CustomToolBar_barRightText));
        addView(rightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a.recycle();
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    public void setRightClickListener(Function0<Unit> listener) {
        rightTv.setOnClickListener(v -> listener.invoke());
    }
}
