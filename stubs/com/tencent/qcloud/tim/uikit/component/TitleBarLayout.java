// Stand-in for the TUIKit chat UI kit's TitleBarLayout: a simple bar with left (back), middle (title) and right texts.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView leftTitle;
    private final TextView middleTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        leftTitle = addText(Gravity.START);
        middleTitle = addText(Gravity.CENTER);
        addText(Gravity.END);
    }

    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setTitle(CharSequence title) {
        middleTitle.setText(title);
    }

    /** Shows "返回" on the left; a tap on it runs the listener. */
    public void setOnLeftClickListener(OnClickListener listener) {
        leftTitle.setText("返回");
        leftTitle.setOnClickListener(listener);
    }
}
