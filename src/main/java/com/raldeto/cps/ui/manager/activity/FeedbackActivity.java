/*
 * Feedback form: the user picks one of three categories, types text and confirms a dialog.
 * DataRequestUtil.feedback then sends the category and text. The activity closes only from that
 * request's callback. feedbackType is the only state shared between the category clicks and the
 * submit.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DialogUtil;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.zx_parent)
    LinearLayout zxParent;
    @BindView(R.id.zx_select_img)
    ImageView zxSelectImg;
    @BindView(R.id.yj_parent)
    LinearLayout yjParent;
    @BindView(R.id.jy_select_img)
    ImageView jySelectImg;
    @BindView(R.id.qt_parent)
    LinearLayout qtParent;
    @BindView(R.id.qt_select_img)
    ImageView qtSelectImg;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    /**
     * Starts at 2, the value the yj_parent click also sets; the zx, yj and qt clicks set 1, 2 and
     * 0.
     */
    private int feedbackType = 2;

    @Override
    public int getLayoutId() {
        return R.layout.act_feed_back;
    }

    @Override
    public void initView() {
        showTitle("意见反馈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.zx_parent, R.id.yj_parent, R.id.qt_parent, R.id.ensure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zx_parent:
                feedbackType = 1;
                // Each category click gives personal14 to exactly one image and personal13 to the
                // other two, marking the chosen category.
                zxSelectImg.setImageResource(R.mipmap.personal14);
                jySelectImg.setImageResource(R.mipmap.personal13);
                qtSelectImg.setImageResource(R.mipmap.personal13);
                break;
            case R.id.yj_parent:
                feedbackType = 2;
                zxSelectImg.setImageResource(R.mipmap.personal13);
                jySelectImg.setImageResource(R.mipmap.personal14);
                qtSelectImg.setImageResource(R.mipmap.personal13);
                break;
            case R.id.qt_parent:
                feedbackType = 0;
                zxSelectImg.setImageResource(R.mipmap.personal13);
                jySelectImg.setImageResource(R.mipmap.personal13);
                qtSelectImg.setImageResource(R.mipmap.personal14);
                break;
            case R.id.ensure_btn:
                // Trimming makes whitespace-only text count as empty; final lets the nested
                // callbacks capture the content.
                final String content = contentEdit.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    showShortToast("意见反馈内容不能为空");
                    return;
                }
                // Nothing is sent until the dialog's callback runs. feedbackType is read as a
                // field at that moment.
                DialogUtil.showEnsureDialogView(mContext, "意见反馈", "是否要提交", new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        //去提交
                        DataRequestUtil.getInstance(mContext).feedback(feedbackType, content, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // The toast and finish happen only when the feedback request
                                // invokes this callback.
                                showShortToast("意见反馈提交成功！");
                                finish();
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }
}
