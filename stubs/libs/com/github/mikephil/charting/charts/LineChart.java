// Stand-in for MPAndroidChart's LineChart: a View that draws its data sets as plain polylines, labels the axes
// through their formatters, and on a tap selects the nearest entry, reporting it to the listener and the marker.
// There is no zoom or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float dp;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private Entry selected;
    private float xMin, xMax, yMin, yMax;
    private float downX, downY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // No zoom or drag in this stand-in, so these settings have nothing to act on.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** New data drops the current selection. */
    public void setData(LineData data) {
        this.data = data;
        selected = null;
        invalidate();
    }

    /** Removes the data, so the no-data text shows again. */
    public void clear() {
        setData(null);
    }

    /**
     * With no zoom or drag, the visible range is always the whole computed range, so these two
     * match getXChartMin and getXChartMax. In MPAndroidChart they follow the zoomed viewport.
     */
    public float getLowestVisibleX() {
        return getXChartMin();
    }

    public float getHighestVisibleX() {
        return getXChartMax();
    }

    public float getXChartMin() {
        computeRange();
        return xMin;
    }

    public float getXChartMax() {
        computeRange();
        return xMax;
    }

    public float getYChartMin() {
        computeRange();
        return yMin;
    }

    public float getYChartMax() {
        computeRange();
        return yMax;
    }

    private List<ILineDataSet> sets() {
        return data == null || data.getDataSets() == null ? Collections.<ILineDataSet>emptyList() : data.getDataSets();
    }

    /** Axis ranges from the entries: the left axis's minimum (or the data minimum less its spaceMin), 10% room on top. */
    private void computeRange() {
        float x0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y0 = Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (ILineDataSet set : sets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                x0 = Math.min(x0, e.getX());
                x1 = Math.max(x1, e.getX());
                y0 = Math.min(y0, e.getY());
                y1 = Math.max(y1, e.getY());
            }
        }
        if (x0 > x1) {
            x0 = x1 = y0 = y1 = 0;
        }
        xMin = x0 - xAxis.getSpaceMin();
        xMax = x1 > xMin ? x1 : xMin + 1;
        // Both y axes share this one range, since axisRight's minimum and spaceMin are never read.
        // In MPAndroidChart each y axis works out its own range, so settings on the right axis
        // take effect there.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : y0 - axisLeft.getSpaceMin();
        yMax = y1 > yMin ? y1 + (y1 - yMin) * 0.1f : yMin + 1;
    }

    private boolean showLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return new DecimalFormat("#,##0.##").format(value);
    }

    private float yLabelWidth(YAxis axis) {
        float w = 0;
        for (int i = 0; i <= 4; i++) {
            w = Math.max(w, paint.measureText(label(axis, yMin + i * (yMax - yMin) / 4)));
        }
        return w + 6 * dp;
    }

    /** Ranges and the plot area inside the axis labels. */
    private void layoutChart() {
        computeRange();
        float pad = 8 * dp, textH = paint.getTextSize() + 6 * dp;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        boolean xLabels = showLabels(xAxis);
        content.set(pad + (showLabels(axisLeft) ? yLabelWidth(axisLeft) : 0),
                pad + (xLabels && !bottom ? textH : 0),
                getWidth() - pad - (showLabels(axisRight) ? yLabelWidth(axisRight) : 0),
                getHeight() - pad - (xLabels && bottom ? textH : 0));
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** The data set with the most entries; its x values get the x labels. */
    private ILineDataSet labelSet() {
        ILineDataSet best = null;
        for (ILineDataSet set : sets()) {
            if (best == null || set.getEntryCount() > best.getEntryCount()) {
                best = set;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutChart();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        for (ILineDataSet set : sets()) {
            drawSet(canvas, set);
        }
        if (selected != null && marker != null) {
            marker.draw(canvas, px(selected.getX()), py(selected.getY()));
        }
    }

    private void line(Canvas canvas, int color, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(color);
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float edge = left ? content.left : content.right;
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Each enabled y axis always gets five labels, at the quarters of the range, whatever the
        // data. For example, yMin 0 and yMax 110 give 0, 27.5, 55, 82.5 and 110. MPAndroidChart
        // instead picks a rounded interval, with a default label count of six.
        for (int i = 0; i <= 4; i++) {
            float v = yMin + i * (yMax - yMin) / 4, y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                line(canvas, Color.LTGRAY, content.left, y, content.right, y);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label(axis, v), edge + (left ? -4 : 4) * dp, y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            line(canvas, Color.GRAY, content.left, py(0), content.right, py(0));
        }
        if (axis.isDrawAxisLineEnabled()) {
            line(canvas, Color.GRAY, edge, content.top, edge, content.bottom);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? content.bottom : content.top;
        ILineDataSet set = labelSet();
        int n = set == null ? 0 : set.getEntryCount();
        // X labels sit at every step-th entry of labelSet rather than at evenly spaced axis values
        // as in MPAndroidChart. For example, a plot area 480 px wide at dp 2 gives 480/96 = 5
        // label slots. With 12 entries the step is ceil(12/5) = 3, so labels go at entries 0, 3, 6
        // and 9.
        int step = (int) Math.ceil(n / Math.max(1f, (int) (content.width() / (48 * dp))));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i += Math.max(1, step)) {
            float v = set.getEntryForIndex(i).getX(), x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                line(canvas, Color.LTGRAY, x, content.top, x, content.bottom);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label(xAxis, v), x, bottom ? edge + paint.getTextSize() + 4 * dp : edge - 4 * dp, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            line(canvas, Color.GRAY, content.left, edge, content.right, edge);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), content.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * dp);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * dp, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(ev.getX() - downX) <= slop && Math.abs(ev.getY() - downY) <= slop) {
                selectNearest(ev.getX(), ev.getY());
            }
        }
        return true;
    }

    /**
     * Selects the entry nearest to the tap along x (then y) among the data sets whose highlight is enabled.
     * No such entry, or a second tap on the selected one, selects nothing.
     */
    private void selectNearest(float x, float y) {
        layoutChart();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        List<ILineDataSet> sets = sets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(px(e.getX()) - x), dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = s;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null || best == selected) {
            selected = null;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            selected = best;
            Highlight h = new Highlight(best.getX(), best.getY(), bestSet);
            if (marker != null) {
                marker.refreshContent(best, h);
            }
            if (listener != null) {
                listener.onValueSelected(best, h);
            }
        }
        invalidate();
    }
}
