// Stand-in for MPAndroidChart's ValueFormatter (not served here): only the members this project calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns an axis or point value into its label; the default drops a zero fraction. */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}
