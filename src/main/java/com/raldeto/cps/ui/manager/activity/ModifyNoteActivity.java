/*
 * Lets the user edit the note attached to an invitation code. startAction passes the current note
 * text and the code id as extras, and initView fills the editor from them. On confirm, empty input
 * shows a toast and unchanged input just closes the screen. Changed input goes to
 * DataRequestUtil.addNotes. On success, the callback posts a string event through EventBus and
 * returns to InvitationCodeActivity.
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
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.ui.main.activity.InvitationCodeActivity;
import com.raldeto.cps.util.DataRequestUtil;

import de.greenrobot.event.EventBus;

public class ModifyNoteActivity extends BaseActivity {


    @BindView(R.id.content_edit)
    ClearableEditText contentEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;

    /**
     * initView overwrites both values with the intent extras. getStringExtra returns null when an
     * extra is absent.
     */
    String content = "";
    String codeId = "";

    public static void startAction(Context mContext, String content, String codeId) {
        Intent intent = new Intent(mContext, ModifyNoteActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("codeId", codeId);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_modify_note;
    }

    @Override
    public void initView() {
        content = getIntent().getStringExtra("content");
        codeId = getIntent().getStringExtra("codeId");
        // The editor is filled only when there is existing text, so a new note starts empty.
        if (!StringUtil.isEmpty(content)) {
            contentEdit.setText(content);
        }
        showTitle("备注", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });


    }


    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        // This local shadows the field. It holds whatever is currently typed.
        String content = contentEdit.getText().toString().toString();
        if (StringUtil.isEmpty(content)) {
            showShortToast("输入内容不能为空");
        } else {
            // The check compares against the original extra, not the field. If that extra was
            // absent, equals is false and the text is submitted.
            if (content.equals(getIntent().getStringExtra("content"))) {
                finish();
                return;
            }else {
                DataRequestUtil.getInstance(mContext).addNotes(content, codeId, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        // A plain String is posted as the event, and subscribers match on its
                        // value.
                        EventBus.getDefault().post("InvitaCodeDetaileActivity");
                        Intent intent = new Intent(mContext, InvitationCodeActivity.class);
                        // CLEAR_TOP closes every activity above an existing InvitationCodeActivity
                        // in the task, and this screen is one of them. That is how this screen
                        // goes away after a submit, since it does not call finish here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        showShortToast("备注已提交");
                    }
                });
            }
        }
    }
}
