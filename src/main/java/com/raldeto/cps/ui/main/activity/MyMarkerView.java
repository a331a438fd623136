/*
 * Draws the pop-up for a highlighted LineChart point. It reads the entry's x as an index into the
 * list it was given, then shows that item's time as a month-day date and its value with a prefix
 * chosen by type 1, 2 or 3.
 */
package com.raldeto.cps.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AnalysisDataInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    private final TextView tv_key;
    private final TextView tv_value;
    List<AnalysisDataInfo.ListBean> mList = new ArrayList<>();
    int type = 1;
    DecimalFormat number;

    public MyMarkerView(Context context, List<AnalysisDataInfo.ListBean> list, int type, int layoutresource) {
        super(context, layoutresource);
        mList = list;
        this.type = type;
        tv_key = (TextView) findViewById(R.id.tv_key);
        tv_value = (TextView) findViewById(R.id.tv_value);
        // Type 1 keeps two decimals and the other types round to whole numbers: 12345.6 shows as
        // 12,345.60 or 12,346.
        if(1 == type){
             number = new DecimalFormat("##,##0.00");
        }else{
             number = new DecimalFormat("##,##0");
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {


        String s = (String) e.getData();
        int x = (int) e.getX();
        // x must be a valid index into mList or get throws. The time is read as seconds, so "60"
        // becomes 60000 ms.
        tv_key.setText(TimeUtil.formatData(TimeUtil.dateFormatMD, Long.decode(mList.get(x).getTime()) * 1000));
        BigDecimal num = new BigDecimal(mList.get(x).getData());
        // Any other type leaves the previous value text in place.
        switch (type) {
            case 1:
                tv_value.setText("充值："+number.format(num));
                break;
            case 2:
                tv_value.setText("注册："+number.format(num));
                break;
            case 3:
                tv_value.setText("活跃："+number.format(num));
                break;
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally over the point, with its bottom edge at the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
