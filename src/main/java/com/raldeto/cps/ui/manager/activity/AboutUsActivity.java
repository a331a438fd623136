/*
 * Shows the app's about screen. The app icon and version are set at once. The company website,
 * phone and email are filled in only when DataRequestUtil's getConfig callback delivers a
 * ConfigInfo.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ConfigInfo;
import com.raldeto.cps.interfaces.ConfigCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DeviceUtil;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.app_icon_img)
    ImageView appIconImg;
    @BindView(R.id.current_version_text)
    TextView currentVersionText;

    @BindView(R.id.website_text)
    TextView websiteText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.email_text)
    TextView emailText;

    @Override
    public int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    public void initView() {
        // The title bar's click listener simply closes the screen.
        showTitle("关于我们", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appIconImg.setImageResource(R.mipmap.ic_launcher);
        // The version text comes from DeviceUtil.getVersion for the current context.
        currentVersionText.setText(DeviceUtil.getVersion(mContext));
        // The website and phone click listeners are attached inside this callback, so taps on
        // those views do nothing until the config has arrived.
        DataRequestUtil.getInstance(mContext).getConfig(false, new ConfigCallBack() {
            @Override
            public void getCallBack(final ConfigInfo configInfo) {
                websiteText.setText(configInfo.getCompanyWebSite());
                phoneText.setText(configInfo.getCompanyTel());
                websiteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener reads the captured configInfo at click time. An empty
                        // value opens nothing, which keeps openUrl and dialPhone from being called
                        // with empty input.
                        if (!StringUtil.isEmpty(configInfo.getCompanyWebSite())) {
                            DeviceUtil.openUrl(mContext, configInfo.getCompanyWebSite());
                        }
                    }
                });
                phoneText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(configInfo.getCompanyTel())) {
                            DeviceUtil.dialPhone(mContext, configInfo.getCompanyTel());
                        }
                    }
                });
                emailText.setText(configInfo.getCompanyEmail());
            }
        });
    }
}
