// Stand-in for MPAndroidChart's XAxis (not served here): only the members this project calls.
package com.github.mikephil.charting.components;

/** The horizontal axis, drawn under or over the plot. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
