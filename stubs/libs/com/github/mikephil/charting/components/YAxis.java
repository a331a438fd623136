// Stand-in for MPAndroidChart's YAxis: a vertical axis of the stand-in LineChart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** true pins the lower end at 0; false lets it follow the data again. */
    public void setStartAtZero(boolean startAtZero) {
        axisMinimum = startAtZero ? Float.valueOf(0f) : null;
    }
}
