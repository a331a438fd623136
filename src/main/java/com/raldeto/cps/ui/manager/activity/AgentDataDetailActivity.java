/*
 * Shows a read-only detail page for one agent data row. startAction puts the row into an Intent as
 * the "info" extra, and initView reads it back. initView then titles the page with the row's
 * username and fills seven text views from the row's fields.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AgentDataInfo;

/**
 * 描述：代理数据详情
 */
public class AgentDataDetailActivity extends BaseActivity {
    @BindView(R.id.yxmc_text)
    TextView yxmcText;//游戏名称
    @BindView(R.id.xzrs_text)
    TextView xzrsText;//新增人数
    @BindView(R.id.hyrs_text)
    TextView hyrsText;//活跃人数
    @BindView(R.id.ffrs_text)
    TextView ffrsText;//付费人数
    @BindView(R.id.czls_text)
    TextView czlsText;//充值流水
    @BindView(R.id.ptbls_text)
    TextView ptblsText;//平台币流水
    @BindView(R.id.jbls_text)
    TextView jblsText;

    private AgentDataInfo.ListBean item;

    /**
     * The "info" key must match the one initView reads back.
     */
    public static void startAction(Context mContext, AgentDataInfo.ListBean item) {
        Intent intent = new Intent(mContext, AgentDataDetailActivity.class);
        intent.putExtra("info",item);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_data_detail;
    }

    @Override
    public void initView() {
        // Requires the "info" extra; without it item is null and the title call below throws.
        item = (AgentDataInfo.ListBean) getIntent().getSerializableExtra("info");

        // The title's back action just finishes the page.
        showTitle(item.getUsername(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showData();
    }



    /**
     * Runs only after item is set in initView; each view shows the matching field as given, with
     * no formatting.
     */
    private void showData() {
        yxmcText.setText(item.getGameName());
        xzrsText.setText(item.getRegisteredCount());
        hyrsText.setText(item.getActiveCount());
        ffrsText.setText(item.getRechargedCount());
        czlsText.setText(item.getRechargedAmount());
        ptblsText.setText(item.getPlatformAmount());
        jblsText.setText(item.getBalanceAmount());
    }
}
