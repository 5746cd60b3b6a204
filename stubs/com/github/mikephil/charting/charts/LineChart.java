// Stand-in for MPAndroidChart's LineChart (not served here): only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the data sets as lines over an x axis and a left (and optionally right) y axis. The axes'
 * ranges come from the data unless set. zoom() narrows the visible x range, which a drag then moves;
 * a tap selects the nearest point (a second tap on it clears), tells the listener and shows the
 * marker there.
 */
public class LineChart extends View {

    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private OnChartValueSelectedListener listener;
    private IMarker marker;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float extraBottomOffset;
    private float zoomX = 1f;
    private float zoomY = 1f;
    /** The x value at the plot's left edge; NaN until the first draw puts it at the minimum. */
    private float viewLeft = Float.NaN;
    // The plot frame and ranges, worked out by prepare().
    private float left, top, right, bottom, xMin, xSpan, visibleXSpan, yMin, visibleYSpan;
    private float downX, lastX;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public LineData getData() { return data; }

    /** New data clears the selection. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) {
        this.marker = marker;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    /** Pinch zoom is not handled by this stand-in; the flags are kept. */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    /** Extra space (dp) under the x labels. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
        invalidate();
    }

    /**
     * Multiplies the zoom (never below 1) keeping the x value under pixel x in place; the y zoom
     * keeps the bottom of the range.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float fraction = right > left ? Math.max(0f, Math.min(1f, (x - left) / (right - left))) : 0f;
        float before = visibleXSpan;
        zoomX = Math.max(1f, zoomX * scaleX);
        zoomY = Math.max(1f, zoomY * scaleY);
        if (!Float.isNaN(viewLeft) && before > 0f) {
            viewLeft += fraction * (before - xSpan / zoomX);
        }
        invalidate();
    }

    private float dp(float value) {
        return value * density;
    }

    private float px(float x) {
        return left + (x - viewLeft) / visibleXSpan * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / visibleYSpan * (bottom - top);
    }

    private float yMaxOf() {
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        return max > yMin ? max : yMin + 1f;
    }

    /** Works out the plot frame and the visible ranges for the current size, data and zoom. */
    private void prepare() {
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum();
        float xMax = Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() : xAxis.getAxisMaximum();
        xSpan = xMax > xMin ? xMax - xMin : 1f;
        visibleXSpan = xSpan / zoomX;
        if (Float.isNaN(viewLeft)) {
            viewLeft = xMin;
        }
        viewLeft = Math.max(xMin, Math.min(viewLeft, xMin + xSpan - visibleXSpan));
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? data.getYMin() : axisLeft.getAxisMinimum();
        visibleYSpan = (yMaxOf() - yMin) / zoomY;

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = paint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMaxOf())) + dp(10);
        left = getPaddingLeft() + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? yLabelWidth : dp(10));
        right = getWidth() - getPaddingRight() - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? yLabelWidth : dp(10));
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                ? paint.getFontSpacing() + dp(xAxis.getYOffset()) : 0f;
        boolean labelsAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        top = getPaddingTop() + dp(10) + (labelsAtBottom ? 0f : xLabelHeight);
        bottom = getHeight() - getPaddingBottom() - dp(5) - dp(extraBottomOffset) - (labelsAtBottom ? xLabelHeight : 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, false);
        drawYAxis(canvas, axisRight, true);
        drawXAxis(canvas);

        int saved = canvas.save();
        // Clipped to the plot sideways only, so circles on its top and bottom edges stay whole.
        canvas.clipRect(left, top - dp(10), right, bottom + dp(10));
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(saved);

        if (highlighted != null && highlightedEntry != null) {
            ILineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
            float hx = px(highlightedEntry.getX());
            float hy = py(highlightedEntry.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(HIGHLIGHT_COLOR);
            paint.setStrokeWidth(dp(0.5f));
            if (set != null && set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(hx, top, hx, bottom, paint);
            }
            if (set != null && set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(left, hy, right, hy, paint);
            }
            if (marker != null && hx >= left && hx <= right) {
                marker.refreshContent(highlightedEntry, highlighted);
                marker.draw(canvas, hx, hy);
            }
        }
    }

    /** Label values of an axis over [from, to]: forced ones spread evenly, others on granularity steps. */
    private float[] labelValues(AxisBase axis, float from, float to) {
        int count = axis.getLabelCount();
        float step = (to - from) / (axis.isForceLabelsEnabled() ? count - 1 : count);
        if (!axis.isForceLabelsEnabled()) {
            float g = axis.getGranularity() > 0f ? axis.getGranularity() : 1f;
            step = Math.max(g, (float) Math.ceil(step / g) * g);
            from = (float) Math.ceil(from / step) * step;
            count = (int) Math.floor((to - from) / step + 1e-4) + 1;
        }
        float[] values = new float[Math.max(0, count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = from + i * step;
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean rightSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float x = rightSide ? right : left;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(dp(1));
        canvas.drawLine(x, top, x, bottom, paint);
        if (yMin < 0f && yMin + visibleYSpan > 0f) {
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp(axis.getZeroLineWidth()));
            canvas.drawLine(left, py(0f), right, py(0f), paint);
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
        for (float value : labelValues(axis, yMin, yMin + visibleYSpan)) {
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getGridColor());
                paint.setStrokeWidth(dp(axis.getGridLineWidth()));
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value),
                        rightSide ? x + dp(5) : x - dp(5), y + paint.getTextSize() / 3f, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = atBottom ? bottom : top;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(dp(1));
        canvas.drawLine(left, axisY, right, axisY, paint);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float value : labelValues(xAxis, viewLeft, viewLeft + visibleXSpan)) {
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                float y = atBottom ? bottom + dp(xAxis.getYOffset()) + paint.getTextSize()
                        : top - dp(xAxis.getYOffset());
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x, y, paint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        Path line = new Path();
        // Cubic control points follow the neighbours' slope, scaled down by the intensity.
        float k = set.getCubicIntensity() / 4f;
        for (int i = 0; i < values.size(); i++) {
            float x = px(values.get(i).getX());
            float y = py(values.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prevPrev = values.get(Math.max(0, i - 2));
                Entry prev = values.get(i - 1);
                Entry next = values.get(Math.min(values.size() - 1, i + 1));
                float c1x = px(prev.getX()) + (x - px(prevPrev.getX())) * k;
                float c1y = py(prev.getY()) + (y - py(prevPrev.getY())) * k;
                float c2x = x - (px(next.getX()) - px(prev.getX())) * k;
                float c2y = y - (py(next.getY()) - py(prev.getY())) * k;
                line.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(values.get(values.size() - 1).getX()), bottom);
            fill.lineTo(px(values.get(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : values) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x,
                        y - dp(set.getCircleRadius()) - dp(3), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && dragEnabled && zoomX > 1f && right > left) {
                    viewLeft -= (event.getX() - lastX) / (right - left) * visibleXSpan;
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    selectNearest(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the point nearest to the tap, or clears the selection when it is the selected one. */
    private void selectNearest(float tapX, float tapY) {
        prepare();
        Entry nearest = null;
        int nearestSet = -1;
        double best = Double.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                double distance = Math.hypot(px(e.getX()) - tapX, py(e.getY()) - tapY);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (nearest == null) {
            return;
        }
        if (nearest == highlightedEntry) {
            highlighted = null;
            highlightedEntry = null;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            highlightedEntry = nearest;
            highlighted = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (listener != null) {
                listener.onValueSelected(nearest, highlighted);
            }
        }
        invalidate();
    }
}
