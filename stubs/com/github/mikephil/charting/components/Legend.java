// Stand-in for MPAndroidChart's Legend (not served here): only the members this project calls.
package com.github.mikephil.charting.components;

/** The chart's legend; only its on/off switch, and it is not drawn. */
public class Legend extends ComponentBase {
}
