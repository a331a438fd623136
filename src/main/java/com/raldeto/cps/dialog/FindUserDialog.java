/*
 * Shows a one-field input dialog that asks for a player username and hands the trimmed text to the
 * CommCallBack given at construction. The constructor inflates the input layout into the window
 * and then runs initView before initEvent. That order matters because initEvent attaches listeners
 * to buttons that initView looks up. On confirm, text that StringUtil.isEmpty reports empty only
 * raises a short toast and keeps the dialog open; any other text goes to the callback and closes
 * the dialog.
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
import com.raldeto.cps.interfaces.CommCallBack;

public class FindUserDialog extends Dialog {

    Button cancelBtn;
    Button ensureBtn;
    EditText contentText;
    TextView titleText;

    Context mContext;
    View view;
    CommCallBack commCallBack;

    /**
     * Only calls super; the content view is already set in the constructor, so nothing is built
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public FindUserDialog(Context context, int theme, CommCallBack commCallBack) {
        super(context, theme);

        this.mContext = context;
        this.commCallBack = commCallBack;

        view = View.inflate(mContext, R.layout.dialog_input_view, null);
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
        titleText.setText("归属查询");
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
                    commCallBack.getCallBack(content);
                    dismiss();
                }
            }
        });

        // Cancel closes the dialog without calling the callback.
        cancelBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });
    }
}
