/*
 * Shows the user's exchange-group setting and lets it be changed. Each resume fetches the user
 * config and shows the group number, or a not-set placeholder when it is empty. The group row
 * opens ModifyInfoActivity with type 5 and the current value. The key row opens a dialog whose
 * result is saved as setUserConfig item 16, after which the config is fetched again and the screen
 * closes. Both rows do nothing until the first fetch has set userInfo.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DialogUtil;

/**
 * 交流群设置
 */
public class SettingQQGroupActivity extends BaseActivity {


    @BindView(R.id.tv_qqGroup)
    TextView tv_qqGroup;
    @BindView(R.id.tv_qqGroupKey)
    TextView tv_qqGroupKey;
    UserInfo userInfo;

    /**
     * Launch helper that passes the user info as the "bean" extra. putExtra here needs UserInfo to
     * be Serializable or Parcelable.
     */
    public static void startAction(Context mContext, UserInfo infoBean) {
        Intent intent = new Intent(mContext, SettingQQGroupActivity.class);
        intent.putExtra("bean", infoBean);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setting_qqgroup;
    }

    @Override
    public void initView() {
        // OnNoDoubleClickListener filters out repeated taps on the back control.
        showTitle("交流群", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initView means a value changed in ModifyInfoActivity
        // shows when the user comes back.
        requestData();
    }

    private void requestData() {
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo mUserInfo) {
                setData(mUserInfo);
            }
        });
    }

    private void setData(UserInfo mUserInfo) {
        // Kept so that both click handlers can read the latest fetched values; it stays null until
        // the first fetch returns.
        userInfo = mUserInfo;
        tv_qqGroup.setText(StringUtil.isEmpty(mUserInfo.getQq_group())?"暂未设置":mUserInfo.getQq_group());
    }


    @OnClick({R.id.rl_qqGroup, R.id.rl_qqGroupKey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qqGroup:
                if (userInfo != null) {
                    ModifyInfoActivity.startAction(mContext, 5, userInfo.getQq_group());
                }
                break;
            case R.id.rl_qqGroupKey:
                if (userInfo != null) {
                    DialogUtil.settingQQGroupKey(SettingQQGroupActivity.this, userInfo, new CommCallBack() {
                        @Override
                        public void getCallBack(Object obj) {
                            // The dialog result is cast to String, so settingQQGroupKey must pass
                            // a String or this throws ClassCastException.
                            String mKey = (String) obj;
                            DataRequestUtil.getInstance(mContext).setUserConfig(16, mKey, new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    showShortToast("信息修改成功！");
                                    // After a successful save, fetches the config again and closes
                                    // only when that returns; the fetched info itself is not used.
                                    DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                                        @Override
                                        public void getCallBack(UserInfo userInfo) {
                                            finish();
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
                break;
        }
    }
}
