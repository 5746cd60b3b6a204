// Stand-in for MPAndroidChart's YAxis (not served here): only the members this project calls.
package com.github.mikephil.charting.components;

/** A vertical axis; the zero line (width in dp) is drawn when the range spans zero. */
public class YAxis extends AxisBase {

    private float zeroLineWidth = 1f;

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    public void setZeroLineWidth(float zeroLineWidth) {
        this.zeroLineWidth = zeroLineWidth;
    }
}
