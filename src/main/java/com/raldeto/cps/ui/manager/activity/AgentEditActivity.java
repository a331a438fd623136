/*
 * Edits one child agent's payout account, commission percentages and the flag for whether that
 * agent may view commission information, then submits the changes. startAction passes the agent as
 * an extra and starts the screen for a result. initView reads the agent back, fills the form and
 * requests the account-type list for the picker. Percentages are shown multiplied by 100 and
 * divided by 100 again on submit. The agent level (3 or more, or below) decides both the labels
 * and which JSON key set is sent. After the save callback the screen returns RESULT_OK, closes and
 * posts 1001 on EventBus.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AccountTypeInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.interfaces.AccountTypeInfoCallBack;
import com.raldeto.cps.interfaces.AccountTypeListCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DialogUtil;
import com.raldeto.cps.widget.MoneyTextWatcher;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理编辑
 */

public class AgentEditActivity extends BaseActivity {

    /**
     * Filled by AgentEditActivity_ViewBinding from these layout ids. The four percent edits hold
     * values in percent, for example 50 for a stored 0.5.
     */
    @BindView(R.id.bt_hint_text)
    TextView btHintText;
    @BindView(R.id.bt_percent_edit)
    EditText btPercentEdit;
    @BindView(R.id.dis_hint_text)
    TextView disHintText;
    @BindView(R.id.dis_percent_edit)
    EditText disPercentEdit;
    @BindView(R.id.h5_hint_text)
    TextView h5HintText;
    @BindView(R.id.h5_percent_edit)
    EditText h5PercentEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.pay_receiver_edit)
    EditText payReceiverEdit;
    @BindView(R.id.account_type_text)
    TextView accountTypeText;
    @BindView(R.id.select_account_type_parent)
    RelativeLayout selectAccountTypeParent;
    @BindView(R.id.account_number_edit)
    EditText accountNumberEdit;
    @BindView(R.id.gm_hint_text)
    TextView gmHintText;
    @BindView(R.id.gm_percent_edit)
    EditText gmPercentEdit;
    @BindView(R.id.img_canSeeShare)
    ImageView img_canSeeShare;

    /**
     * The agent read from the intent. Its level picks the labels and keys, and its username is
     * sent to identify it.
     */
    private ChildInfo.ListBean item;
    /**
     * Starts as the agent's saved type and is replaced when a type is picked in the dialog.
     * Submission is refused while it is empty.
     */
    private String accountTypeId = "";
    /**
     * Null until the list callback runs. showAccountListData refuses to open the picker while it
     * is null or has no entries.
     */
    private AccountTypeInfo accountTypeInfo;

    /**
     * Toggled between 0 and 1 by taps on img_canSeeShare and sent unchanged with the rest of the
     * form.
     */
    int allow_view_commission = 0;//子代理是否允许显示分成信息默认不显示

    /**
     * Puts the agent under the key "info", which initView reads back with getSerializableExtra, so
     * the two keys must match. The caller gets RESULT_OK for requestCode after a save.
     */
    public static void startAction(Activity mContext, ChildInfo.ListBean item, int requestCode) {
        Intent intent = new Intent(mContext, AgentEditActivity.class);
        intent.putExtra("info", item);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_edit;
    }

    @Override
    public void initView() {
        // Requires the "info" extra. Without it item is null and the next line throws.
        item = (ChildInfo.ListBean) getIntent().getSerializableExtra("info");
        allow_view_commission = item.getAllow_view_commission();

        showTitle(item.getUsername(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The result is only stored. Until it arrives, tapping the account row shows the
        // empty-list toast instead of a picker.
        DataRequestUtil.getInstance(mContext).getAccountTypeList(false, new AccountTypeListCallBack() {
            @Override
            public void getCallBack(AccountTypeInfo info) {
                accountTypeInfo = info;
            }
        });

        //0-不显示   1显示
        if (item.getAllow_view_commission() == 0) {
            // Any value other than 0 shows the open icon here, while a tap later sets exactly 0 or
            // 1.
            img_canSeeShare.setImageResource(R.mipmap.not_open);
        } else {
            img_canSeeShare.setImageResource(R.mipmap.open);
        }

        // Prefills from the saved account, so an untouched form resubmits the same account values.
        accountTypeId = item.getAccountTypeId();
        accountNumberEdit.setText(item.getAccountNumber());
        accountTypeText.setText(item.getAccountTypeName());
        payReceiverEdit.setText(item.getRealName());

        String btParentContent, disParentContent, h5ParentContent, gmPercentContent;
        // Level 3 and above edits the parent commission percentages, lower levels the float ones.
        // For example, a stored 0.5 becomes 50.0 before getSingleZero formats it for display.
        if (item.getAgentLevel() >= 3) {
            btHintText.setText("BT游戏抽成比例");
            disHintText.setText("折扣游戏抽成比例");
            h5HintText.setText("H5游戏抽成比例");
            gmHintText.setText("GM游戏抽成比例");

            btParentContent = StringUtil.getSingleZero(item.getBtParentCommissionPercent() * 100) + "";
            disParentContent = StringUtil.getSingleZero(item.getDiscountParentCommissionPercent() * 100) + "";
            h5ParentContent = StringUtil.getSingleZero(item.getH5ParentCommissionPercent() * 100) + "";
            gmPercentContent = StringUtil.getSingleZero(item.getGmParentCommissionPercent() * 100) + "";
            btPercentEdit.setText(btParentContent);
            disPercentEdit.setText(disParentContent);
            h5PercentEdit.setText(h5ParentContent);
            gmPercentEdit.setText(gmPercentContent);

            // Puts the cursor after the prefilled text so typing appends. The length comes from
            // the same string that was set, so it stays in range.
            btPercentEdit.setSelection(btParentContent.length());
            disPercentEdit.setSelection(disParentContent.length());
            h5PercentEdit.setSelection(h5ParentContent.length());
            gmPercentEdit.setSelection(gmPercentContent.length());
        } else {
            btHintText.setText("BT游戏浮动比例");
            disHintText.setText("折扣游戏浮动比例");
            h5HintText.setText("H5游戏浮动比例");
            gmHintText.setText("GM游戏浮动比例");

            btParentContent = StringUtil.getSingleZero(item.getBtFloatCommissionPercent() * 100) + "";
            disParentContent = StringUtil.getSingleZero(item.getDiscountFloatCommissionPercent() * 100) + "";
            h5ParentContent = StringUtil.getSingleZero(item.getH5FloatCommissionPercent() * 100) + "";
            gmPercentContent = StringUtil.getSingleZero(item.getGmFloatCommissionPercent() * 100) + "";
            btPercentEdit.setText(btParentContent);
            disPercentEdit.setText(disParentContent);
            h5PercentEdit.setText(h5ParentContent);
            gmPercentEdit.setText(gmPercentContent);

            btPercentEdit.setSelection(btParentContent.length());
            disPercentEdit.setSelection(disParentContent.length());
            h5PercentEdit.setSelection(h5ParentContent.length());
            gmPercentEdit.setSelection(gmPercentContent.length());
        }

        // The watchers are added after the initial text is set, so the prefilled values do not
        // pass through MoneyTextWatcher.
        btPercentEdit.addTextChangedListener(new MoneyTextWatcher(btPercentEdit));
        disPercentEdit.addTextChangedListener(new MoneyTextWatcher(disPercentEdit));
        h5PercentEdit.addTextChangedListener(new MoneyTextWatcher(h5PercentEdit));
        gmPercentEdit.addTextChangedListener(new MoneyTextWatcher(gmPercentEdit));
    }

    /**
     * One handler serves the three clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.select_account_type_parent, R.id.ensure_btn, R.id.img_canSeeShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_account_type_parent:
                showAccountListData();
                break;
            case R.id.img_canSeeShare://是否允许子代查看分成信息
                // Icon and flag change together, so the icon always matches the value that will be
                // sent.
                if (allow_view_commission == 1) {
                    img_canSeeShare.setImageResource(R.mipmap.not_open);
                    allow_view_commission = 0;
                } else {
                    img_canSeeShare.setImageResource(R.mipmap.open);
                    allow_view_commission = 1;
                }
                break;
            case R.id.ensure_btn:
                // Checks run in order: receiver, account type, account number, then the four
                // percentages. The first one that fails shows a toast and returns without sending
                // anything.
                String payReceiver = payReceiverEdit.getText().toString().trim();
                if (StringUtil.isEmpty(payReceiver)) {
                    showShortToast("收款人不能为空");
                    return;
                }
                if (StringUtil.isEmpty(accountTypeId)) {
                    showShortToast("账户类型不能为空");
                    return;
                }

                String accountNumber = accountNumberEdit.getText().toString().trim();
                if (StringUtil.isEmpty(accountNumber)) {
                    showShortToast("账户号码不能为空");
                    return;
                }

                // Only emptiness is checked here. All four fields must be filled before any is
                // parsed.
                if (StringUtil.isEmpty(btPercentEdit.getText().toString().trim())
                        || StringUtil.isEmpty(disPercentEdit.getText().toString().trim())
                        || StringUtil.isEmpty(h5PercentEdit.getText().toString().trim())
                        || StringUtil.isEmpty(gmPercentEdit.getText().toString().trim())) {
                    showShortToast("比例不能为空");
                    return;
                }
                // The text is parsed without trim, which Double.parseDouble tolerates because it
                // strips leading and trailing whitespace. For example, "12.5" becomes 0.125 before
                // getSingleDouble1 formats it as a string.
                String btContent = StringUtil.getSingleDouble1(Double.parseDouble(btPercentEdit.getText().toString()) / 100);
                String disContent = StringUtil.getSingleDouble1(Double.parseDouble(disPercentEdit.getText().toString()) / 100);
                String h5Content = StringUtil.getSingleDouble1(Double.parseDouble(h5PercentEdit.getText().toString()) / 100);
                String gmContent = StringUtil.getSingleDouble1(Double.parseDouble(gmPercentEdit.getText().toString()) / 100);

                // If a put throws, the stack trace is printed and the partly filled object is
                // still sent below.
                JSONObject result = new JSONObject();
                try {
                    result.put("payReceiver", payReceiver);
                    result.put("accountTypeId", accountTypeId);
                    result.put("accountNumber", accountNumber);
                    result.put("username", item.getUsername());
                    // Level 3 and above send the parent keys. Lower levels send the float keys.
                    if (item.getAgentLevel() >= 3) {
                        result.put("btParentCommissionPercent", btContent);
                        result.put("discountParentCommissionPercent", disContent);
                        result.put("h5ParentCommissionPercent", h5Content);
                        result.put("gmParentCommissionPercent", gmContent);
                    } else {
                        result.put("btFloatCommissionPercent", btContent);
                        result.put("discountFloatCommissionPercent", disContent);
                        result.put("h5FloatCommissionPercent", h5Content);
                        result.put("gmFloatCommissionPercent", gmContent);
                    }
                    result.put("allow_view_commission", allow_view_commission);//子代理是否允许显示分成信息
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The callback shows a toast, sets RESULT_OK for the startAction caller, finishes,
                // and then posts the Integer 1001 to EventBus subscribers.
                DataRequestUtil.getInstance(mContext).modifyChild(result, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        showShortToast("信息修改成功");
                        setResult(RESULT_OK);
                        finish();
                        EventBus.getDefault().post(1001);
                    }
                });
                break;
        }
    }

    /**
     * Opens the account-type picker only when the list has loaded and has at least one entry.
     */
    private void showAccountListData() {
        if (accountTypeInfo == null || accountTypeInfo.getList().size() <= 0) {
            showShortToast("暂无可选账户列表");
            return;
        }
        DialogUtil.showAccountListDialogView(mContext, accountTypeInfo.getList(), new AccountTypeInfoCallBack() {
            @Override
            public void getCallBack(AccountTypeInfo.ListBean accountTypeInfo) {
                // Inside this callback, accountTypeInfo is the chosen entry, shadowing the field
                // of the same name. Id and label are updated together so validation and display
                // agree.
                accountTypeId = accountTypeInfo.getId();
                accountTypeText.setText(accountTypeInfo.getName());
            }
        });
    }
}
