/*
 * Shows the result of a withdrawal request: the amount, account label and time passed as extras by
 * startAction. The finish button starts RealMainActivity in a new, cleared task, removing every
 * earlier screen from the back stack.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.main.activity.RealMainActivity;

public class PropertySuccessActivity extends BaseActivity {

    @BindView(R.id.amount_text)
    TextView amountText;
    @BindView(R.id.bank_card_text)
    TextView bankCardText;
    @BindView(R.id.apply_time_text)
    TextView applyTimeText;
    @BindView(R.id.ensure_btn)
    Button finishBtn;

    /**
     * The extra keys here must match the ones initView reads; the caller passes the amount with no
     * currency sign or unit.
     */
    public static void startAction(Context mContext, String amount, String bankDesc, String applyTime) {
        Intent intent = new Intent(mContext,PropertySuccessActivity.class);
        intent.putExtra("amount",amount);
        intent.putExtra("bankDesc",bankDesc);
        intent.putExtra("applyTime",applyTime);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_property_success;
    }

    @Override
    public void initView() {
        showTitle("提现结果", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Wraps the raw amount with a currency sign and unit for display.
        amountText.setText("￥"+getIntent().getStringExtra("amount")+"元");
        bankCardText.setText(getIntent().getStringExtra("bankDesc"));
        applyTimeText.setText(getIntent().getStringExtra("applyTime"));
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PropertySuccessActivity.this, RealMainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the task, so Back from the main screen
                // cannot return to the withdrawal screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
    }
}
