/*
 * Account detail page that shows the logged-in user's profile and opens the matching editor when a
 * row is tapped. showData reads the stored user info from DataUtil and fills each row. It runs in
 * initView, again when getUserConfig reports back, and on every onResume, so changes made in an
 * editor screen appear when the user returns. onViewClicked relies on the userInfo field stored by
 * the latest showData.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DialogUtil;

/**
 * @describe 账号详情
 */
public class BasicInfoActivity extends BaseActivity {

    @BindView(R.id.h5_percent_text)
    TextView h5PercentText;
    @BindView(R.id.h5_parent)
    LinearLayout h5Parent;
    @BindView(R.id.dis_percent_text)
    TextView disPercentText;
    @BindView(R.id.dis_parent)
    LinearLayout disParent;
    @BindView(R.id.bt_percent_text)
    TextView btPercentText;
    @BindView(R.id.bt_parent)
    LinearLayout btParent;

    @BindView(R.id.open_h5_text)
    ImageView openH5Text;
    @BindView(R.id.open_dis_text)
    ImageView openDisText;

    @BindView(R.id.contact_text)
    TextView contactText;
    @BindView(R.id.box_name_text)
    TextView boxNameText;
    @BindView(R.id.qq_text)
    TextView qqText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.qq_hint_text)
    TextView qqHintText;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.priority_text)
    TextView priorityText;

    @BindView(R.id.ll_identity)
    LinearLayout ll_identity;

    @BindView(R.id.contact_parent)
    LinearLayout contactParent;
    @BindView(R.id.contact_qq_parent)
    LinearLayout contactQqParent;
    @BindView(R.id.contact_qq_text)
    TextView contactQqText;

    @BindView(R.id.phone_parent)
    LinearLayout phoneParent;
    @BindView(R.id.qq_parent)
    LinearLayout qqParent;
    @BindView(R.id.box_parent)
    LinearLayout boxParent;
    @BindView(R.id.username_parent)
    LinearLayout usernameParent;
    @BindView(R.id.priority_parent)
    LinearLayout priorityParent;
    @BindView(R.id.tv_isAuthentication)
    TextView tv_isAuthentication;

    /**
     * Snapshot taken by the last showData call; the click handler reads it to choose which flow to
     * open and which value to prefill.
     */
    UserInfo userInfo;
    @BindView(R.id.account_type_text)
    TextView accountTypeText;
    @BindView(R.id.account_type_parent)
    LinearLayout accountTypeParent;
    @BindView(R.id.account_number_text)
    TextView accountNumberText;
    @BindView(R.id.account_number_parent)
    LinearLayout accountNumberParent;

    private int isOpenDiscount;
    private int priorityGameType;
    private int isOpenH5;


    @Override
    public int getLayoutId() {
        return R.layout.act_basic_info;
    }

    @Override
    public void initView() {
        showTitle("账号详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showData();
        // The callback's UserInfo argument is ignored; showData re-reads from DataUtil, so the
        // refresh shows whatever is stored there when the reply arrives.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshes before super.onResume so that values edited in ModifyInfoActivity or the phone
        // flow show when the user returns.
        showData();
        super.onResume();
    }

    private void showData() {
        userInfo = DataUtil.getCurrentUserInfo(mContext);

        // The username comes from the login info, not from userInfo, while every other row comes
        // from userInfo.
        usernameText.setText(DataUtil.getLoginInfo(mContext).getUsername());
        // Each optional field falls back to 暂未设置 (not set) when empty.
        contactText.setText(StringUtil.isEmpty(userInfo.getContact()) ? "暂未设置" : userInfo.getContact());
        contactQqText.setText(StringUtil.isEmpty(userInfo.getContact_qq()) ? "暂未设置" : userInfo.getContact_qq());
        accountTypeText.setText(StringUtil.isEmpty(userInfo.getAccountTypeName()) ? "暂未设置" : userInfo.getAccountTypeName());
        accountNumberText.setText(StringUtil.isEmpty(userInfo.getMoney_zfb()) ? "暂未设置" : userInfo.getMoney_zfb());
        // Verified users see their name followed by the id number in brackets; everyone else sees
        // 未认证 (not verified).
        tv_isAuthentication.setText(userInfo.isAuthentication() ? userInfo.getShow_real_name() + "(" + userInfo.getShow_id_number() + "）" : "未认证");

        // Any value other than 1 counts as unbound: 0, for example, shows the red 暂未绑定 label, and
        // a tap on the row then starts the bind flow.
        if (userInfo.getIsBindMobile() != 1) {
            phoneText.setTextColor(getResources().getColor(R.color.red));
            phoneText.setText("暂未绑定");
        } else {
            phoneText.setTextColor(getResources().getColor(R.color.gray_color));
            phoneText.setText(userInfo.getMobile());
        }

        // Only agent level 2 shows the identity row; level 3 and any other level hide it.
        switch (userInfo.getAgentLevel()) {
            case 2:
                ll_identity.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_identity.setVisibility(View.GONE);
                break;
            default:
                ll_identity.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.contact_parent, R.id.phone_parent, R.id.contact_qq_parent, R.id.ll_isAuthentication, R.id.account_number_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_parent:
                // The number passed with the current value tells ModifyInfoActivity which field to
                // edit: 1 here for the contact, 4 below for the contact QQ.
                ModifyInfoActivity.startAction(mContext,1,userInfo.getContact());
                break;
            case R.id.phone_parent: {
                // Same test as showData: an unbound account goes straight to binding, while a
                // bound one first asks for confirmation and then opens phone verification in
                // "unbind" mode.
                if (userInfo.getIsBindMobile() != 1) {
                    PhoneInputActivity.startAction(mContext, "bind", "绑定手机号");
                } else {
                    DialogUtil.showEnsureDialogView(mContext, "重新绑定", "确定要重新绑定手机号码", new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            //解绑手机号
                            PhoneInputActivity.startAction(mContext, "unbind", "验证绑定手机");
                        }
                    });
                }
            }
            break;
            case R.id.contact_qq_parent: {
                ModifyInfoActivity.startAction(mContext, 4, userInfo.getContact_qq());
            }
            break;
            case R.id.ll_isAuthentication: {
                // Users who are already verified only get a toast; the edit form opens only for
                // users not yet verified.
                if (userInfo.isAuthentication()) {
                    ToastUitl.showShort("已实名认证");
                } else {
                    ModifyInfosActivity.startAction(mContext, "修改身份信息", "", "");
                }
            }
            break;
            case R.id.account_number_parent: {
                // Prefills the editor with the stored account number, or with an empty string when
                // StringUtil.isEmpty judges it missing.
                ModifyAlipayActivity.startAction(mContext, 6, StringUtil.isEmpty(userInfo.getAccountNumber()) ? "" : userInfo.getAccountNumber());
            }
            break;
        }
    }
}
