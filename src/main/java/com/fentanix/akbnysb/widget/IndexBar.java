package com.fentanix.akbnysb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentanix.akbnysb.R;

/**
 * The letter index beside a list sorted by letter: A to Z and "#", one under the other; touching a
 * letter reports it.
 */
public class IndexBar extends LinearLayout {

    public interface OnIndexChangedListener {
        void onIndexChanged(String letter);
    }

    private OnIndexChangedListener listener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (char c : "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray()) {
            String letter = String.valueOf(c);
            TextView letterTv = new TextView(context);
            letterTv.setId(R.id.index_letter);
            letterTv.setText(letter);
            letterTv.setTextSize(11);
            letterTv.setGravity(Gravity.CENTER);
            letterTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onIndexChanged(letter);
                }
            });
            addView(letterTv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }
}
