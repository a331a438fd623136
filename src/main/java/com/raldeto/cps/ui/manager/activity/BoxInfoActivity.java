/*
 * Shows and edits a user's game box settings: contact details, QQ group, box name, discount, H5
 * and GM switches, and the preferred game type. startAction passes a flag, and only the string "1"
 * shows the GM row and the GM option. showData reads the current user info from DataUtil and
 * redraws every field. It runs on create, again when getUserConfig replies, and on each resume, so
 * the screen is redrawn whenever it returns to the foreground. Switch taps send the flipped value
 * through setUserConfig with a numeric setting code, and they update the local state and icon only
 * in the success callback. Text rows open ModifyInfoActivity with a mode number.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.SelectTypeInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.SelectTypeCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class BoxInfoActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife from the layout ids; they cannot be used before
     * binding has happened.
     */
    @BindView(R.id.username_text)
    TextView     usernameText;
    @BindView(R.id.username_parent)
    LinearLayout usernameParent;
    @BindView(R.id.contact_text)
    TextView     contactText;
    @BindView(R.id.contact_parent)
    LinearLayout contactParent;
    @BindView(R.id.qq_group_text)
    TextView     qqGroupText;
    @BindView(R.id.qq_group_parent)
    LinearLayout qqGroupParent;
    @BindView(R.id.qq_text)
    TextView     qqText;
    @BindView(R.id.qq_parent)
    LinearLayout qqParent;
    @BindView(R.id.phone_text)
    TextView     phoneText;
    @BindView(R.id.phone_parent)
    LinearLayout phoneParent;
    @BindView(R.id.box_name_text)
    TextView     boxNameText;
    @BindView(R.id.box_parent)
    LinearLayout boxParent;
    @BindView(R.id.open_dis_text)
    ImageView openDisText;
    @BindView(R.id.open_h5_text)
    ImageView openH5Text;
    /**
     * The GM switch row and its divider vwGm are hidden unless the launch flag is "1".
     */
    @BindView(R.id.open_gm_text)
    ImageView open_gm_text;
    @BindView(R.id.ll_gm)
    LinearLayout llGm;
    @BindView(R.id.vw_gm)
    View vwGm;
    @BindView(R.id.priority_text)
    TextView     priorityText;
    @BindView(R.id.priority_parent)
    LinearLayout priorityParent;
    /**
     * The last snapshot from DataUtil, replaced on every showData; the box name and QQ group
     * clicks read their current values from it.
     */
    UserInfo userInfo;
    
    /**
     * The raw extra from the intent. Only the exact string "1" enables GM features; null or any
     * other value hides them.
     */
    String getIs_show_gm_view;

    public static void startAction(Context mContext, String getIs_show_gm_view) {
        Intent intent = new Intent(mContext, BoxInfoActivity.class);
        // NEW_TASK lets a non-activity Context start this screen. CLEAR_TOP brings back an
        // existing instance in the task, finishing activities above it, instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("getIs_show_gm_view", getIs_show_gm_view);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_box_info;
    }

    @Override
    public void initView() {
        showTitle("游戏盒子配置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The flag must be read before showData, because showData's case for priority type 4
        // checks it.
        getIs_show_gm_view = getIntent().getStringExtra("getIs_show_gm_view");
        
        // The first draw uses locally stored info, so the screen is filled before any network
        // reply arrives.
        showData();
        
        // Refreshes the config from the server and redraws when it replies. The callback ignores
        // its argument and redraws from DataUtil instead.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });
        if ("1".equals(getIs_show_gm_view)) {
            llGm.setVisibility(View.VISIBLE);
            vwGm.setVisibility(View.VISIBLE);
        } else {
            llGm.setVisibility(View.GONE);
            vwGm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // showData runs before super.onResume; it only touches views, and those are already bound
        // by then.
        showData();
        super.onResume();
    }

    private void showData() {
        userInfo = DataUtil.getCurrentUserInfo(mContext);
        usernameText.setText(DataUtil.getLoginInfo(mContext).getUsername());
        contactText.setText(userInfo.getContact());
        qqText.setText(userInfo.getQq());
        // Any value other than 1, including 0, counts as unbound and shows the red hint instead of
        // the number.
        if (userInfo.getIsBindMobile() != 1) {
            phoneText.setTextColor(getResources().getColor(R.color.red));
            phoneText.setText("暂未绑定");
        } else {
            phoneText.setTextColor(getResources().getColor(R.color.gray_color));
            phoneText.setText(userInfo.getMobile());
        }
        // An empty QQ group or box name shows the placeholder text rather than a blank.
        qqGroupText.setText(StringUtil.isEmpty(userInfo.getQq_group()) ? "暂未设置" : userInfo.getQq_group());
        boxNameText.setText(StringUtil.isEmpty(userInfo.getBox_name()) ? "暂未设置" : userInfo.getBox_name());
        // Switch states are copied into fields so the click handlers can compute the flipped value
        // without reading the user info again.
        isOpenDiscount = userInfo.getIs_open_discount();
        isOpenH5 = userInfo.getIs_open_h5();
        isOpenGM = userInfo.getIs_open_gm();
        priorityGameType = userInfo.getPriority_game_type();
        openDisText.setImageResource(isOpenDiscount == 1 ? R.mipmap.open : R.mipmap.not_open);
        openH5Text.setImageResource(isOpenH5 == 1 ? R.mipmap.open : R.mipmap.not_open);
        open_gm_text.setImageResource(isOpenGM == 1 ? R.mipmap.open : R.mipmap.not_open);
        // Maps the priority type to its label; for example, 3 shows "H5". Type 4 shows "GM" only
        // when the flag is "1", otherwise the label keeps the text it already had. Unknown values,
        // including 0, fall back to "BT版".
        switch (priorityGameType) {
            case 1:
                priorityText.setText("BT版");
                break;
            case 2:
                priorityText.setText("折扣");
                break;
            case 3:
                priorityText.setText("H5");
                break;
            case 4:
                if ("1".equals(getIs_show_gm_view)) {
                    priorityText.setText("GM");
                }
                break;
            default:
                priorityText.setText("BT版");
                break;
        }
    }

    private int isOpenDiscount;
    private int isOpenH5;
    private int isOpenGM;
    private int priorityGameType;

    /**
     * A single handler serves every clickable view and branches on the clicked view's id.
     */
    @OnClick({R.id.qq_parent, R.id.box_parent, R.id.open_dis_text, R.id.open_h5_text, R.id.priority_parent, R.id.qq_group_parent, R.id.open_gm_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq_parent:
                // ModifyInfoActivity modes used here are 2 for QQ, 3 for box name and 5 for QQ
                // group. The QQ row passes the displayed text, while the other two pass the stored
                // userInfo value.
                ModifyInfoActivity.startAction(mContext, 2, qqText.getText().toString());
                break;
            case R.id.box_parent:
                ModifyInfoActivity.startAction(mContext, 3, userInfo.getBox_name());
                break;
            case R.id.open_dis_text:
                // Flips between 1 and 0. With isOpenDiscount at 1, temOpenDiscount is 0 and "0" is
                // sent with setting code 1; any value other than 1 flips to 1.
                int temOpenDiscount = isOpenDiscount == 1 ? 0 : 1;
                DataRequestUtil.getInstance(mContext).setUserConfig(1, "" + temOpenDiscount,
                        new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // Local state and the icon change only after the server accepts,
                                // so a failed request leaves the switch showing its old state.
                                isOpenDiscount = temOpenDiscount;
                                openDisText.setImageResource(
                                        isOpenDiscount == 1 ? R.mipmap.open : R.mipmap.not_open);
                                showShortToast("信息修改成功！");
                                // Fetches the config again after a change; the reply is not used
                                // to redraw this screen.
                                DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                                    @Override
                                    public void getCallBack(UserInfo userInfo) {

                                    }
                                });
                            }
                        });
                break;
            case R.id.open_h5_text:
                int temOpenH5 = isOpenH5 == 1 ? 0 : 1;
                // Uses the same flip-on-success flow as the discount switch, with setting code 2.
                DataRequestUtil.getInstance(mContext).setUserConfig(2, "" + temOpenH5, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        isOpenH5 = temOpenH5;
                        openH5Text.setImageResource(isOpenH5 == 1 ? R.mipmap.open : R.mipmap.not_open);
                        showShortToast("信息修改成功！");
                        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                            @Override
                            public void getCallBack(UserInfo userInfo) {

                            }
                        });
                    }
                });
                break;
            case R.id.priority_parent:
                // The options are built fresh on each tap, and GM (type 4) is offered only when
                // the flag is "1".
                List<SelectTypeInfo> selectTypeInfos = new ArrayList<>();
                selectTypeInfos.add(new SelectTypeInfo(1, "BT版"));
                selectTypeInfos.add(new SelectTypeInfo(2, "折扣"));
                selectTypeInfos.add(new SelectTypeInfo(3, "H5"));
                if ("1".equals(getIs_show_gm_view)) {
                    selectTypeInfos.add(new SelectTypeInfo(4, "GM"));
                }
                DialogUtil.showListDialogView(mContext, selectTypeInfos, new SelectTypeCallBack() {
                    @Override
                    public void getCallBack(SelectTypeInfo info) {
                        // Picking the type that is already active sends no request.
                        if (priorityGameType != info.getType()) {
                            DataRequestUtil.getInstance(mContext).setUserConfig(3, "" + info.getType(),
                                    new CommonCallBack() {
                                        @Override
                                        public void getCallBack() {
                                            // The label comes straight from the chosen option's
                                            // content rather than from the showData mapping.
                                            priorityGameType = info.getType();
                                            priorityText.setText(info.getContent());
                                            showShortToast("信息修改成功！");
                                            DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                                                @Override
                                                public void getCallBack(UserInfo userInfo) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                });
                break;
            case R.id.qq_group_parent:
                ModifyInfoActivity.startAction(mContext, 5, userInfo.getQq_group());
                break;
            case R.id.open_gm_text:
                // The GM switch uses setting code 12 and the same flip-on-success flow, with its
                // icon held in open_gm_text.
                int temOpenGM = isOpenGM == 1 ? 0 : 1;
                DataRequestUtil.getInstance(mContext).setUserConfig(12, "" + temOpenGM,
                        new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                isOpenGM = temOpenGM;
                                open_gm_text.setImageResource(
                                        isOpenGM == 1 ? R.mipmap.open : R.mipmap.not_open);
                                showShortToast("信息修改成功！");
                                DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                                    @Override
                                    public void getCallBack(UserInfo userInfo) {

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
