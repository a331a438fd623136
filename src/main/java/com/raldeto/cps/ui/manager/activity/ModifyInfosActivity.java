/*
 * Collects a real name and an ID number, optionally prefilled from the launch extras, and submits
 * them through setUserMessage. The title comes from the caller; ModifyAlipayActivity opens this
 * screen with an empty name and ID when the user is not authenticated. After a successful submit
 * it reloads the user config and closes once that returns.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.ClearableEditText;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;

public class ModifyInfosActivity extends BaseActivity {
    @BindView(R.id.ed_name)
    ClearableEditText ed_name;
    @BindView(R.id.ed_idcard)
    ClearableEditText ed_idcard;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    String name = "";
    String idcard = "";
    String title = "";

    /**
     * An empty name or idcard leaves its field blank, since initView prefills only non-empty
     * values.
     */
    public static void startAction(Context mContext, String title, String name, String idcard) {
        Intent intent = new Intent(mContext, ModifyInfosActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idcard", idcard);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_modifys_info;
    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        idcard = getIntent().getStringExtra("idcard");
        title = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(name)) {
            ed_name.setText(name);
        }
        if (!StringUtil.isEmpty(idcard)) {
            ed_idcard.setText(idcard);
        }
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        // Both values are sent as typed, without trimming.
        String str_name = ed_name.getText().toString().toString();
        String str_idcard = ed_idcard.getText().toString().toString();


        // The name is checked before the ID number; the first empty one stops the submit with its
        // own message.
        if (StringUtil.isEmpty(str_name)) {
            showShortToast("姓名不能为空");
            return;
        }

        if (StringUtil.isEmpty(str_idcard)) {
            showShortToast("身份证号不能为空");
            return;
        }


        DataRequestUtil.getInstance(mContext).setUserMessage(str_name, str_idcard, new CommonCallBack() {
            @Override
            public void getCallBack() {
                showShortToast("信息修改成功！");
                // finish is deferred to this callback, so it runs only after the second request
                // returns.
                DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                    @Override
                    public void getCallBack(UserInfo userInfo) {
                        finish();
                    }
                });
            }
        });


    }
}
