/*
 * Looks up which channel an account belongs to and shows its phone, registration time, last login
 * time and game, and total recharge. The query passes the input box text to
 * DataRequestUtil.attributionQuery. It runs when the search button is tapped, or at start-up when
 * an accountNumber extra is supplied, and the callback fills or blanks the result panel. A clear
 * icon beside the box appears only while the box has text.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AttributionQueryInfo;
import com.raldeto.cps.interfaces.CommCallBack;
import com.raldeto.cps.util.DataRequestUtil;

public class AttributionQueryActivity extends BaseActivity {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_registerTime)
    TextView tv_registerTime;
    @BindView(R.id.tv_lastLoginTime)
    TextView tv_lastLoginTime;
    @BindView(R.id.tv_lastLoginType)
    TextView tv_lastLoginType;
    @BindView(R.id.tv_totalRechargeAmount)
    TextView tv_totalRechargeAmount;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.img_clean)
    ImageView img_clean;

    String accountNumber = "";

    public static void startAction(Context mContext, String accountNumber) {
        Intent intent = new Intent(mContext, AttributionQueryActivity.class);
        intent.putExtra("accountNumber", accountNumber);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_attribution_query;
    }

    @Override
    public void initView() {
        showTitle("归属查询", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        accountNumber = getIntent().getStringExtra("accountNumber");
        // A non-empty extra fills the box and queries at once, so a caller can open straight onto
        // a result; with no extra the page waits for input.
        if (!TextUtils.isEmpty(accountNumber)) {
            et.setText(accountNumber);
            searchData();
        }

    }

    /**
     * 查询
     */
    private void searchData() {
        String content = et.getText().toString().toString();
        // Blank input stops here with a prompt toast, and no request is sent.
        if (StringUtil.isEmpty(content)) {
            showShortToast("请输入您要查询的账号");
        } else {
            DataRequestUtil.getInstance(mContext).attributionQuery(content, new CommCallBack() {
                @Override
                public void getCallBack(Object object) {
                    AttributionQueryInfo bean = (AttributionQueryInfo) object;
                    // The panel is made visible on every reply, found or not, so a not-found reply
                    // shows empty fields instead of hiding the area.
                    ll.setVisibility(View.VISIBLE);

                    if(bean != null && bean.isExists()){
                        tv_channel.setText(bean.getUsername_agent());
                        tv_phone.setText(bean.getMobile());
                        tv_registerTime.setText(bean.getReg_time());
                        tv_lastLoginTime.setText(bean.getLast_login_time());
                        tv_lastLoginType.setText(bean.getLast_login_game());
                        tv_totalRechargeAmount.setText(bean.getAmount_total());
                    }else{
                        ToastUitl.showShort("未查询到！");
                        tv_channel.setText("");
                        tv_phone.setText("");
                        tv_registerTime.setText("");
                        tv_lastLoginTime.setText("");
                        tv_lastLoginType.setText("");
                        tv_totalRechargeAmount.setText("");
                    }



                    // Checked separately from the block above: a found account that fails
                    // isIs_self still shows its data but gets the channel warning, and a null bean
                    // gets both the not-found and the channel toasts.
                    if (bean == null) {
                        ToastUitl.showShort("该账号不是当前渠道下的账号！");
                    } else {
                        if (!bean.isIs_self()) {
                            ToastUitl.showShort("该账号不是当前渠道下的账号！");
                        }
                    }

                }
            });
        }
    }

    /**
     * Butterknife calls this after each edit, including the setText calls made in initView and by
     * the clear icon.
     */
    @OnTextChanged(value = R.id.et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        if (et.getText().toString().length() > 0) {
            img_clean.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // text comes and goes.
            img_clean.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.img_clean, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clean:
                // Emptying the box fires afterTextChanged, which hides the clear icon; results
                // already on screen stay until the next search.
                et.setText("");
                break;
            case R.id.tv_search:
                searchData();
                break;
        }
    }
}
