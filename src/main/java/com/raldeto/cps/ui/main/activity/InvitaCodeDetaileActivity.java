/*
 * Shows one invitation code's details from a CodeInfolist that startAction passes as the
 * serializable extra "codeInfolist": code, creation time, note, status and use time. Times arrive
 * as epoch seconds and are multiplied by 1000 before TimeUtil.formatData. The right button opens
 * ModifyNoteActivity with the current note and the id kept in codeId.
 */
package com.raldeto.cps.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.InvitationCodeInfo;
import com.raldeto.cps.ui.manager.activity.ModifyNoteActivity;

public class InvitaCodeDetaileActivity extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_buytime)
    TextView tvBuytime;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.tv_sytime)
    TextView tvSytime;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    InvitationCodeInfo.CodeInfolist invitationCodeInfo;
    private String codeId;

    public static void startAction(Context mContext, InvitationCodeInfo.CodeInfolist codeInfolist) {
        Intent intent = new Intent(mContext, InvitaCodeDetaileActivity.class);
        // NEW_TASK allows starting from a non-Activity Context; CLEAR_TOP removes activities above
        // an existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("codeInfolist", codeInfolist);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_invita_detaile;
    }

    @Override
    public void initView() {
        showTitle("详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        invitationCodeInfo = (InvitationCodeInfo.CodeInfolist) getIntent().getSerializableExtra("codeInfolist");
        if (invitationCodeInfo != null) {
            tvCode.setText(invitationCodeInfo.getCode());
            // createTime must parse as a long or parseLong throws; a value of 90 seconds becomes
            // 90000 milliseconds.
            tvBuytime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.parseLong(invitationCodeInfo.getCreateTime()) * 1000));

            if (!TextUtils.isEmpty(invitationCodeInfo.getNote())) {
                tvBz.setText(invitationCodeInfo.getNote());
            } else {
                tvBz.setText("-");
            }
            codeId = invitationCodeInfo.getId();
            // The statuses "0", "1" and "-1" are tested separately; any other value leaves the
            // status and use-time views as the layout set them, and "-1" leaves the use time
            // untouched.
            if ("0".equals(invitationCodeInfo.getStatus())) {
                tvZt.setText("未使用");
                tvSytime.setText("-");
            }
            if ("1".equals(invitationCodeInfo.getStatus())) {
                tvZt.setText("已使用");
                tvSytime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.parseLong(invitationCodeInfo.getUseTime()) * 1000));

            }
            if ("-1".equals(invitationCodeInfo.getStatus())) {
                tvZt.setText("失效");
            }

        }

        showRightBtn("添加备注", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyNoteActivity.startAction(mContext,invitationCodeInfo.getNote(),codeId);
            }
        });
    }
}
