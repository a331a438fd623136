/*
 * Collects a player username and, on confirm, opens PayWebActivity with that name and the fixed
 * value 1, then closes. The constructor inflates the shared input layout, sets it as the window
 * content, and runs initView before initEvent, since initEvent needs the buttons that initView
 * finds. If StringUtil.isEmpty reports the trimmed text empty, a short toast appears and the
 * dialog stays open.
 */
package com.raldeto.cps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.manager.activity.PayWebActivity;

public class PlatformCurrencyRechargeDialog extends Dialog {

    Button cancelBtn;
    Button ensureBtn;
    EditText contentText;
    TextView titleText;

    Context mContext;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public PlatformCurrencyRechargeDialog(Context context, int theme) {
        super(context, theme);

        this.mContext = context;
        view = View.inflate(this.mContext, R.layout.dialog_input_view, null);
        Window window = getWindow();
        window.setContentView(view);
        initView();
        initEvent();
    }

    private void initView() {

        titleText = (TextView) view.findViewById(R.id.title_text);
        contentText = (EditText) view.findViewById(R.id.content_text);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        ensureBtn = (Button) view.findViewById(R.id.ok_btn);
        titleText.setText("代充平台币");
        contentText.setHint("请输入玩家用户名");

    }

    private void initEvent() {
        ensureBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                String content = contentText.getText().toString().trim();

                if (StringUtil.isEmpty(content)){
                    ToastUitl.showShort("玩家用户名不能为空");
                }else {
                    // Starts the activity from mContext, the context passed to the constructor,
                    // before dismissing; the value 1 is passed through unchanged and nothing in
                    // this class defines it.
                    PayWebActivity.startAction(mContext, content, 1);
                    dismiss();
                }
            }
        });

        // Cancel only dismisses; no activity is started.
        cancelBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });

    }
}
