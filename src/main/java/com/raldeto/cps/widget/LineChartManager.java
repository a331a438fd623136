/*
 * Sets up a LineChart with its x axis at the bottom and no right axis, then plots one series in
 * the given colour. Each point sits at its list index, and an axis formatter turns that index back
 * into the matching month-day label. Each addEntryAll call replaces the chart data and the labels
 * together.
 */
package com.raldeto.cps.widget;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.bean.AnalysisDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页折线图：每天一个点，x 为序号（MyMarkerView 以此取数据），横轴显示月-日
 */
public class LineChartManager {

    private LineChart lineChart;
    private int color;

    public LineChartManager(Context context, LineChart lineChart, int color, List<Integer> listNumber) {
        this.lineChart = lineChart;
        this.color = color;
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getAxisRight().setEnabled(false);
    }

    public void addEntryAll(List<Integer> listNumber, List<AnalysisDataInfo.ListBean> list) {
        final String[] xValues = new String[list.size()];
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            // Time is parsed with Long.decode as seconds and scaled by 1000 to milliseconds. A
            // non-numeric time, like a non-numeric data string below, throws, and no chart data is
            // set.
            xValues[i] = TimeUtil.formatData(TimeUtil.dateFormatMD, Long.decode(list.get(i).getTime()) * 1000);
            String data = list.get(i).getData();
            // The raw string rides along as the entry's data, while the y value is its float
            // parse.
            yVals.add(new Entry(i, Float.parseFloat(data), data));
        }
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis positions are truncated to an index, so 2.7 reads label 2. Positions
                // outside the list, including negative ones, get an empty label.
                int i = (int) value;
                return i >= 0 && i < xValues.length ? xValues[i] : "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawCircles(true);
        set1.setLineWidth(1f);
        set1.setCircleSize(3f);
        set1.setCircleColor(color);
        set1.setColor(color);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
    }
}
