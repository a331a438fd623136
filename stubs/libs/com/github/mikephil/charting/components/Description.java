// Stand-in for MPAndroidChart's Description: the chart's description label, which the app only switches off.
package com.github.mikephil.charting.components;

public class Description {
    /** The stand-in LineChart draws no description text, so there is nothing to switch. */
    public void setEnabled(boolean enabled) {
    }
}
