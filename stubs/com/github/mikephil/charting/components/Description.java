// Stand-in for MPAndroidChart's Description (not served here): only the members this project calls.
package com.github.mikephil.charting.components;

/** The chart's description; it has no text here, so only its on/off switch. */
public class Description extends ComponentBase {
}
