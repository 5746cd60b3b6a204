package com.fentanix.akbnysb.widget.decor;

import android.content.Context;
import android.widget.TextView;

import com.fentanix.akbnysb.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** The chart's marker: the selected point's value in the given layout's marker_tv. */
public class ChartMarkerView extends MarkerView {

    private final TextView markerTv;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerTv = findViewById(R.id.marker_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerTv.setText(String.valueOf((int) e.getY()));
        super.refreshContent(e, highlight);
    }
}
