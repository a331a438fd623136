/*
 * Shows the registration details of one account chosen from a list. startAction puts the list item
 * into the intent under "info", and initView reads it back, titles the screen with its username
 * and requests details by its id. The callback stores the reply and showData fills the text views.
 * Times arrive as second-count strings and are turned into milliseconds for formatting.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.RegisterDetailInfo;
import com.raldeto.cps.bean.RegisterInfo;
import com.raldeto.cps.interfaces.RegisterDetailCallBack;
import com.raldeto.cps.util.DataRequestUtil;

/**
 * 注册详情
 */
public class RegisterDetailActivity extends BaseActivity {

    @BindView(R.id.zcsj_text)
    TextView zcsjText;
    @BindView(R.id.zczh_text)
    TextView zczhText;
    @BindView(R.id.sjh_text)
    TextView sjhText;
    @BindView(R.id.game_text)
    TextView gameText;
    @BindView(R.id.zjdlsj_text)
    TextView zjdlsjText;
    @BindView(R.id.dlcs_text)
    TextView dlcsText;
    @BindView(R.id.sb_text)
    TextView sbText;
    @BindView(R.id.zcqd_text)
    TextView zcqdText;
    @BindView(R.id.agent_text)
    TextView agentText;
    private RegisterInfo.ListBean item;
    RegisterDetailInfo registerDetailInfo;

    /**
     * The item travels as a Serializable extra under "info", the same key initView reads.
     */
    public static void startAction(Context mContext, RegisterInfo.ListBean item) {
        Intent intent = new Intent(mContext, RegisterDetailActivity.class);
        intent.putExtra("info", item);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register_detail;
    }

    @Override
    public void initView() {
        // If the activity is started without this extra, item is null and the next line throws.
        item = (RegisterInfo.ListBean) getIntent().getSerializableExtra("info");
        showTitle(item.getUsername(), view -> finish());
        //获取注册详情信息
        DataRequestUtil.getInstance(mContext).getRegisterDetail(item.getId(), new RegisterDetailCallBack() {
            @Override
            public void getCallBack(RegisterDetailInfo info) {
                registerDetailInfo = info;
                showData();
            }
        });
    }

    private void showData() {
        if (registerDetailInfo != null) {
            // Long.decode reads the seconds string, where a leading 0 means octal and a 0x prefix
            // means hex. It is multiplied by 1000 because formatData works in milliseconds, e.g.
            // "1600000000" becomes 1600000000000.
            zcsjText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(registerDetailInfo.getTime()) * 1000));
            zczhText.setText(registerDetailInfo.getUsername());
            // An empty mobile number shows a "not yet bound" placeholder.
            sjhText.setText(StringUtil.isEmpty(registerDetailInfo.getMobile())?"暂未绑定":registerDetailInfo.getMobile());
            gameText.setText(registerDetailInfo.getGameName());
            zjdlsjText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(registerDetailInfo.getLoginTime()) * 1000));
            dlcsText.setText(registerDetailInfo.getLoginTimes());
            // With no agent name, only the bracketed agent id is shown, e.g. "（123）".
            agentText.setText((StringUtil.isEmpty(registerDetailInfo.getAgentName())?"":registerDetailInfo.getAgentName())+ "（" + registerDetailInfo.getAgent() + "）");
            // Codes 0, 1 and 2 map to unknown, Android and Apple. Any other code leaves the device
            // text as the layout set it.
            switch (registerDetailInfo.getDeviceType()) {
                case "0":
                    sbText.setText("未知");
                    break;
                case "1":
                    sbText.setText("安卓");
                    break;
                case "2":
                    sbText.setText("苹果");
                    break;
            }
        }
    }
}
