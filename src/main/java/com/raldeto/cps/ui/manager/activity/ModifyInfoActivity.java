/*
 * Edits one single-line user setting chosen by the integer type extra, from 1 to 8. initView
 * prefills the text and, by type, sets the title, digit-only input and the extra QQ row. On
 * confirm, onViewClicked validates according to the same type and closes without a request when
 * the text is unchanged. Otherwise it maps the type to a config code and sends it with the text
 * through setUserConfig. After success it reloads the user config and closes when that returns.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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

public class ModifyInfoActivity extends BaseActivity {
    @BindView(R.id.content_edit)
    ClearableEditText contentEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;


    String content = "";
    /**
     * Read once in initView, defaulting to 0 when the extra is absent; both switches in
     * onViewClicked depend on it.
     */
    int type;

    public static void startAction(Context mContext, int type, String content) {
        Intent intent = new Intent(mContext, ModifyInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_modify_info;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
        if (!StringUtil.isEmpty(content)) {
            contentEdit.setText(content);
        }
        String title = "";
        switch (type) {
            case 1:
                title = "联系人";
                break;
            case 2:
                title = "客服QQ";
                // Types 2, 4 and 5 accept only digits plus the three separator characters, so
                // several numbers can be entered in one field.
                contentEdit.setKeyListener(DigitsKeyListener .getInstance(",，、1234567890"));
                // Only type 2 reveals ll_qq.
                ll_qq.setVisibility(View.VISIBLE);
                break;
            case 3:
                title = "自定义盒子名称";
                break;
            case 4:
                title = "联系人QQ";
                contentEdit.setKeyListener(DigitsKeyListener .getInstance(",，、1234567890"));
                break;
            case 5:
                title = "QQ群";
                contentEdit.setKeyListener(DigitsKeyListener .getInstance(",，、1234567890"));
                break;
            case 6:
                title = "账户号码";
                break;
            case 7:
                title = "客服微信";
                break;
            case 8:
                title = "微信公众号";
                break;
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
        // The text is not trimmed, so spaces count toward the length check and toward the
        // unchanged comparison.
        String content = contentEdit.getText().toString().toString();
        switch (type) {
            case 1:
                if (StringUtil.isEmpty(content)) {
                    showShortToast("输入内容不能为空");
                    return;
                }
                break;
            // Types 2, 7 and 8 accept any text, even an empty one.
            case 2:

                break;
            case 3:
                // Length counts chars: "ab" (2) passes, while a 9-char name is rejected; both
                // bounds show the same message.
                if (content.length()<2){
                    showShortToast("输入内容为2-8位");
                    return;
                }
                if (content.length()>8){
                    showShortToast("输入内容为2-8位");
                    return;
                }
                break;
            case 4:
                if (StringUtil.isEmpty(content)) {
                    showShortToast("输入内容不能为空");
                    return;
                }
                break;
            case 5:
                if (StringUtil.isEmpty(content)) {
                    showShortToast("输入内容不能为空");
                    return;
                }
                break;
            case 6:
                if (StringUtil.isEmpty(content)) {
                    showShortToast("输入内容不能为空");
                    return;
                }
                break;
            case 7:

                break;
            case 8:

                break;
        }
        // Compared against the original extra; if that extra was null, equals is false and the
        // text is submitted.
        if (content.equals(getIntent().getStringExtra("content"))) {
            finish();
        } else {
            // Type-to-code map: 1 to 6, 2 to 7, 3 to 8, 4 to 9, 5 to 11, 6 to 13, 7 to 14, 8 to
            // 15; a type outside 1 to 8 leaves desc at 0 and photo empty, and these are still
            // sent.
            int desc = 0;
            String photo = "";
            switch (type) {
                case 1:
                    desc = 6;
                    photo = content;
                    break;
                case 2:
                    desc = 7;
                    photo = content;
                    break;
                case 3:
                    desc = 8;
                    photo = content;
                    break;
                case 4:
                    desc = 9;
                    photo = content;
                    break;
                case 5:
                    desc = 11;
                    photo = content;
                    break;
                case 6:
                    desc = 13;
                    photo = content;
                    break;
                case 7:
                    desc = 14;
                    photo = content;
                    break;
                case 8:
                    desc = 15;
                    photo = content;
                    break;
            }

            DataRequestUtil.getInstance(mContext).setUserConfig(desc, photo, new CommonCallBack() {
                @Override
                public void getCallBack() {
                    // Type 3 gets a pending-review message; every other type gets an immediate
                    // success message.
                    if (3 == type) {
                        showShortToast("提交成功，等待审核！如有疑问，请联系渠道客服。");
                    } else {
                        showShortToast("信息修改成功！");
                    }
                    // finish runs only after the refreshed user config arrives.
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
}
