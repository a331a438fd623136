/*
 * Fixed-height header panel that inflates item_data_view and fills six text views from a
 * RechargeDataInfo. Every constructor calls initView, so the text view fields exist before setData
 * can be called.
 */
package com.raldeto.cps.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gznb.common.commonutils.DisplayUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.RechargeDataInfo;

public class HomeDataView extends LinearLayout {
    Context mContext;
    TextView jrls_text;
    TextView zrls_text;
    TextView jbls_text;
    TextView byls_text;
    TextView jrzc_text;
    TextView jrhy_text;

    public HomeDataView(Context context) {
        super(context);
        initView(context);
    }

    public HomeDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.item_data_view, null);

        jrls_text = (TextView) bannerView.findViewById(R.id.jrls_text);
        zrls_text = (TextView) bannerView.findViewById(R.id.zrls_text);
        jbls_text = (TextView) bannerView.findViewById(R.id.jbls_text);
        byls_text = (TextView) bannerView.findViewById(R.id.byls_text);
        jrzc_text = (TextView) bannerView.findViewById(R.id.jrzc_text);
        jrhy_text = (TextView) bannerView.findViewById(R.id.jrhy_text);

        // Width matches the parent and the height is fixed at dip2px(170), so the panel does not
        // grow with its text.
        addView(bannerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(170)));
    }

    /**
     * Each getter result goes straight into its text view: the today and yesterday amounts, the
     * balance, the month amount, and today's registered and active counts. A null argument throws
     * NullPointerException.
     */
    public void setData(RechargeDataInfo rechargeDataInfo) {
        jrls_text.setText(rechargeDataInfo.getTodayAmount());
        zrls_text.setText(rechargeDataInfo.getYesterdayAmount());
        jbls_text.setText(rechargeDataInfo.getBalanceAmount());
        byls_text.setText(rechargeDataInfo.getMonthAmount());
        jrzc_text.setText(rechargeDataInfo.getTodayRegisteredCount());
        jrhy_text.setText(rechargeDataInfo.getTodayActiveCount());
    }
}
