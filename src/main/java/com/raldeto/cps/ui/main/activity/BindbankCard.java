/*
 * Screen that collects an account holder name, an account number and an account type, then submits
 * them. initView asks DataRequestUtil for the type list and copies each entry's id and name into
 * parallel lists and arrays. The picker shows the names and stores the chosen position in
 * selectedIndex, which the tv_sure click maps back to an id through iddInfo. Submission goes
 * through setUserBindbankConfig, and the activity finishes once that call's callback fires.
 */
package com.raldeto.cps.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AccountTypeInfo;
import com.raldeto.cps.interfaces.AccountTypeListCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class BindbankCard extends BaseActivity {
    @BindView(R.id.et_bindcard)
    EditText et_bindcard;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_bankcark)
    TextView tv_bankcark;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.ll_bindcard)
    LinearLayout ll_bindcard;

    /**
     * Parallel lists filled in the same loop, so position i in iddInfo is the id belonging to the
     * name at position i in nameInfo.
     */
    List<String> iddInfo = new ArrayList<>();
    List<String> nameInfo = new ArrayList<>();
    /**
     * Array copies of the two lists for the picker; they are null before the list arrives and stay
     * null after an empty one.
     */
    String[] ids;
    String[] names;
    /**
     * Starts at 0, so if the list has loaded and the user never opens the picker, the first type's
     * id is submitted.
     */
    private int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.act_bindcard;
    }

    @Override
    public void initView() {
        showTitle("绑定支付宝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DataRequestUtil.getInstance(mContext);
        DataRequestUtil.getAccountTypeList(false, new AccountTypeListCallBack() {
            @Override
            public void getCallBack(AccountTypeInfo info) {
                // Clearing first keeps a repeated callback from appending duplicate entries to the
                // lists.
                iddInfo.clear();
                nameInfo.clear();
                ids=null;
                names=null;

                // The arrays are rebuilt after every addition, so after the last pass they hold
                // every entry; with three types, ids ends as a three-element copy of iddInfo.
                for (int i = 0; i < info.getList().size(); i++) {
                    String id = info.getList().get(i).getId();
                    String name = info.getList().get(i).getName();
                    iddInfo.add(id);
                    nameInfo.add(name);
                    try {
                        ids = iddInfo.toArray(new String[iddInfo.size()]);
                        names = nameInfo.toArray(new String[nameInfo.size()]);
                    } catch (Exception e) {

                    }

                }

            }
        });

    }


    @OnClick({R.id.ll_bindcard, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bindcard:
                // The index the picker reports is a position in names, which matches the same
                // position in iddInfo.
                DialogUtil.optionPickere(BindbankCard.this, names, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_bankcark.setText(item);
                        selectedIndex = index;
                    }
                });
                break;
            case R.id.tv_sure:
                // The account type list may not have been loaded yet
                String card = selectedIndex < iddInfo.size() ? iddInfo.get(selectedIndex) : "";
                // Checks run in the order name, account, type, and the first empty value shows its
                // prompt and stops the submit.
                String et_name1 = et_name.getText().toString().trim();
                String et_bindcard1 = et_bindcard.getText().toString().trim();
                if (TextUtils.isEmpty(et_name1)) {
                    showLongToast("请输入账号姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_bindcard1)) {
                    showLongToast("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(card)) {
                    showLongToast("请选择账户类型");
                    return;
                }
                // Arguments go in account, name, type-id order.
                DataRequestUtil.getInstance(mContext).setUserBindbankConfig(et_bindcard1, et_name1, card,
                        new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                showShortToast("支付宝账号上传成功");
                                finish();
                            }
                        });

                break;
        }
    }


}
