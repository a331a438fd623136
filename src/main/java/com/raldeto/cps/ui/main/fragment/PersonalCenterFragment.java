/*
 * Shows the signed-in agent's profile page. Each time the fragment resumes it fetches the user
 * configuration, and setData fills the labels, chooses which setting rows are visible from the
 * agent level, and shows a grade badge with the number of days held. Tapping a row opens the
 * matching editor screen with the current value, or, for service time, chains two hour/minute
 * pickers and saves the combined range. The loaded UserInfo is kept in a field that the click
 * handler reads, and a successful save from the pickers calls requestData again so the page
 * reloads.
 */
package com.raldeto.cps.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gznb.common.base.BaseFragment;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.dialog.SettingServiceTimeDialog;
import com.raldeto.cps.interfaces.CommCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.ui.manager.activity.BasicInfoActivity;
import com.raldeto.cps.ui.manager.activity.ModifyInfoActivity;
import com.raldeto.cps.ui.manager.activity.RechargeSettingActivity;
import com.raldeto.cps.ui.manager.activity.SettingActivity;
import com.raldeto.cps.ui.manager.activity.SettingQQGroupActivity;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PersonalCenterFragment extends BaseFragment {

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.tv_channel)
    TextView tv_channel;

    @BindView(R.id.rl_qq)
    RelativeLayout rl_qq;

    @BindView(R.id.tv_qq)
    TextView tv_qq;

    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;

    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    @BindView(R.id.rl_wechatOfficialAccount)
    RelativeLayout rl_wechatOfficialAccount;

    @BindView(R.id.tv_wechatOfficialAccount)
    TextView tv_wechatOfficialAccount;

    @BindView(R.id.rl_serviceTime)
    RelativeLayout rl_serviceTime;

    @BindView(R.id.tv_serviceTime)
    TextView tv_serviceTime;

    @BindView(R.id.rl_qqGroup)
    RelativeLayout rl_qqGroup;

    @BindView(R.id.tv_qqGroup)
    TextView tv_qqGroup;

    @BindView(R.id.rl_boxName)
    RelativeLayout rl_boxName;

    @BindView(R.id.tv_boxName)
    TextView tv_boxName;

    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;

    @BindView(R.id.rl_rechargeReminder)
    RelativeLayout rl_rechargeReminder;

    @BindView(R.id.img_agentLevel)
    ImageView img_agentLevel;

    @BindView(R.id.tv_agentTime)
    TextView tv_agentTime;

    Calendar calendar = Calendar.getInstance();

    @Override
    protected int getLayoutResource() {
        return R.layout.act_personal_center;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }


    /**
     * Fetches the user configuration and hands the result to setData. The showDialog flag is
     * passed to the request, which decides whether a waiting dialog appears.
     */
    private void requestData() {
        DataRequestUtil.getInstance(mContext).getUserConfigHaveWaiting(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo mData) {
                setData(mData);
            }
        },showDialog);
        // Clearing the flag right after the first request means only the initial load passes true.
        // Later resumes and the refresh after a save pass false.
        showDialog = false;
    }

    UserInfo userInfo;
    /**
     * Stores the loaded info for the click handler, then updates row visibility, the grade badge
     * and all text fields from it. The user name comes from the saved login info, not from
     * userInfo.
     */
    private void setData(UserInfo userInfo) {
        this.userInfo = userInfo;
        tv_userName.setText(DataUtil.getLoginInfo(mContext).getUsername());

        // Agent level 2 shows every row, level 3 hides the official-account row, and any other
        // level hides the service-time row. All other rows stay visible in every case.
        switch (userInfo.getAgentLevel()){
            case 2:
                rl_rechargeReminder.setVisibility(View.VISIBLE);
                rl_qq.setVisibility(View.VISIBLE);
                rl_wechat.setVisibility(View.VISIBLE);
                rl_wechatOfficialAccount.setVisibility(View.VISIBLE);
                rl_qqGroup.setVisibility(View.VISIBLE);
                rl_boxName.setVisibility(View.VISIBLE);
                rl_serviceTime.setVisibility(View.VISIBLE);
                rl_setting.setVisibility(View.VISIBLE);
                break;
            case 3:
                rl_rechargeReminder.setVisibility(View.VISIBLE);
                rl_qq.setVisibility(View.VISIBLE);
                rl_wechat.setVisibility(View.VISIBLE);
                rl_wechatOfficialAccount.setVisibility(View.GONE);
                rl_qqGroup.setVisibility(View.VISIBLE);
                rl_boxName.setVisibility(View.VISIBLE);
                rl_serviceTime.setVisibility(View.VISIBLE);
                rl_setting.setVisibility(View.VISIBLE);
                break;
            default:
                rl_rechargeReminder.setVisibility(View.VISIBLE);
                rl_qq.setVisibility(View.VISIBLE);
                rl_wechat.setVisibility(View.VISIBLE);
                rl_wechatOfficialAccount.setVisibility(View.VISIBLE);
                rl_qqGroup.setVisibility(View.VISIBLE);
                rl_boxName.setVisibility(View.VISIBLE);
                rl_serviceTime.setVisibility(View.GONE);
                rl_setting.setVisibility(View.VISIBLE);
                break;
        }

        // The grade badge and the days text apply only to level 2. Every other level hides both
        // views.
        if (userInfo.getAgentLevel()==2){
            img_agentLevel.setVisibility(View.VISIBLE);
            // An unmatched grade string falls to the default branch, which leaves the image
            // resource and the days text as they were before this call.
            switch (userInfo.getGrade()){
                case "bronze":
                    img_agentLevel.setImageResource(R.mipmap.tong);
                    tv_agentTime.setVisibility(View.GONE);
                    break;
                case "silver":
                    img_agentLevel.setImageResource(R.mipmap.yin);
                    // The text is built before the visibility check, so gradeTime runs even when
                    // the label ends up hidden.
                    tv_agentTime.setText("已经成为银牌代理"+gradeTime(userInfo.getGradeTime())+"天");
                    // A grade time of exactly "0" hides the days label. Any other value shows it.
                    if ("0".equals(userInfo.getGradeTime())){
                        tv_agentTime.setVisibility(View.GONE);
                    }else{
                        tv_agentTime.setVisibility(View.VISIBLE);
                    }
                    break;
                case "gold":
                    img_agentLevel.setImageResource(R.mipmap.jin);
                    tv_agentTime.setText("已经成为金牌代理"+gradeTime(userInfo.getGradeTime())+"天");
                    if ("0".equals(userInfo.getGradeTime())){
                        tv_agentTime.setVisibility(View.GONE);
                    }else{
                        tv_agentTime.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            if ("0".equals(userInfo.getGradeType())){
            }
        }else{
            img_agentLevel.setVisibility(View.GONE);
            tv_agentTime.setVisibility(View.GONE);
        }

        tv_channel.setText("当前渠道号："+DataUtil.getCurrentAgent(mContext));
        // Each empty value is shown as the placeholder "暂未设置" instead of a blank label.
        tv_qq.setText(StringUtil.isEmpty(userInfo.getQq())?"暂未设置":userInfo.getQq());
        tv_wechat.setText(StringUtil.isEmpty(userInfo.getKefu_weixin())?"暂未设置":userInfo.getKefu_weixin());
        tv_wechatOfficialAccount.setText(StringUtil.isEmpty(userInfo.getWechat_ggh())?"暂未设置":userInfo.getWechat_ggh());
        // Only the start time is checked for emptiness; when it is present, start and end are
        // joined with "-".
        tv_serviceTime.setText(StringUtil.isEmpty(userInfo.getStart_time())?"暂未设置":userInfo.getStart_time()+"-"+userInfo.getEnd_time());
        tv_qqGroup.setText(StringUtil.isEmpty(userInfo.getQq_group())?"暂未设置":userInfo.getQq_group());

        tv_boxName.setText(StringUtil.isEmpty(userInfo.getBox_name())?"暂未设置":userInfo.getBox_name());
    }
    /**
     * Returns the whole days between the current-day timestamp and the given timestamp, plus one,
     * so the first day counts as day 1. The difference is divided by 86400, the number of seconds
     * in a day.
     */
    private long gradeTime(String gradetime){
        long jiange = 0;
        try {
            jiange = TimeUtil.dateToStamps(TimeUtil.getCurrentDay())-Long.parseLong(gradetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: a difference of 200000 gives 200000/86400 = 2 by integer division, so the
        // method returns 3.
        long day = jiange/(60*60*24);
        return day+1;
    }
    /**
     * Routes each row tap. The editor rows pass ModifyInfoActivity a numeric type plus the current
     * value from userInfo, so they rely on setData having stored it first.
     */
    @OnClick({R.id.rl_personalData, R.id.rl_rechargeReminder, R.id.rl_qq, R.id.rl_wechat, R.id.rl_wechatOfficialAccount, R.id.rl_serviceTime, R.id.rl_qqGroup, R.id.rl_boxName, R.id.rl_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personalData:
                startActivity(BasicInfoActivity.class);
                break;
            case R.id.rl_rechargeReminder:
                startActivity(RechargeSettingActivity.class);
                break;
            case R.id.rl_qq:
                ModifyInfoActivity.startAction(mContext,2, userInfo.getQq());
                break;
            case R.id.rl_wechat:
                ModifyInfoActivity.startAction(mContext,7, userInfo.getKefu_weixin());
                break;
            case R.id.rl_wechatOfficialAccount:
                ModifyInfoActivity.startAction(mContext,8, userInfo.getWechat_ggh());
                break;
            case R.id.rl_qqGroup:
                SettingQQGroupActivity.startAction(mContext,userInfo);
                break;
            case R.id.rl_boxName:
                // While a box-name change is still under review, a toast blocks a second
                // submission instead of opening the editor.
                if (userInfo.isBox_name_is_check_wait()){
                    //审核中
                    ToastUitl.showShort("自定义盒子名称正在审核中，请勿重复提交");
                }else{
                    ModifyInfoActivity.startAction(mContext,3, userInfo.getBox_name());
                }
                break;
            case R.id.rl_serviceTime:
                settingServiceTime01();
                break;
            case R.id.rl_setting:
                startActivity(SettingActivity.class);
                break;
        }
    }


    /**
     * Shared between the nested picker callbacks. The start value is set before the end picker
     * opens, and the save reads both fields.
     */
    String startTime = "";
    String endTime = "";

    private void settingServiceTime() {
        new SettingServiceTimeDialog(getActivity(), "开始时间", R.style.dialog, new CommCallBack() {
            @Override
            public void getCallBack(Object mData) {
                startTime = (String) mData;
                new SettingServiceTimeDialog(getActivity(), "结束时间", R.style.dialog, new CommCallBack() {
                    @Override
                    public void getCallBack(Object mData) {
                        endTime = (String) mData;
                        DataRequestUtil.getInstance(mContext).setUserConfig(17,startTime+" --- "+endTime, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                showShortToast("信息修改成功！");
                                requestData();
                            }
                        });
                    }
                }).show();
            }
        }).show();
    }

    List<String> listOne = new ArrayList<>();
    List<String> listTwo = new ArrayList<>();
    /**
     * Shows a start-time picker, and only after the user confirms it, an end-time picker.
     * Confirming the end sends both times as one string with config type 17, then shows a toast
     * and reloads the page on success.
     */
    private void settingServiceTime01() {
        // Both pickers take their two columns from the hours and minute string arrays, and the
        // selected indices are mapped back through these same lists.
        listOne = Arrays.asList(getActivity().getResources().getStringArray(R.array.hours));
        listTwo = Arrays.asList(getActivity().getResources().getStringArray(R.array.minute));
        OptionsPickerView pickerViewStart = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected entries are joined with ":", so picking "08" and "30" gives
                // "08:30".
                startTime = listOne.get(options1)+":"+listTwo.get(options2);
                //结束时间选择
                OptionsPickerView pickerViewEnd = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        endTime = listOne.get(options1)+":"+listTwo.get(options2);
                        // The saved value is start, " --- ", then end, for example "08:30 ---
                        // 18:00".
                        DataRequestUtil.getInstance(mContext).setUserConfig(17,startTime+" --- "+endTime, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                showShortToast("信息修改成功！");
                                requestData();
                            }
                        });
                    }
                }).setItemVisibleCount(5)
                        .setTitleColor(getActivity().getResources().getColor(R.color.main_green_color))
                        .setCancelColor(getActivity().getResources().getColor(R.color.main_green_color))
                        .setSubmitColor(getActivity().getResources().getColor(R.color.main_green_color))
                        .build();
                pickerViewEnd.setTitleText("结束时间");
                pickerViewEnd.setNPicker(listOne, listTwo, null);
                // Opens with index 9 of the hours list and the first minute entry preselected, the
                // same as the start picker.
                pickerViewEnd.setSelectOptions(9, 0, 0);
                pickerViewEnd.show();

            }
        }).setItemVisibleCount(5)
                .setTitleColor(getActivity().getResources().getColor(R.color.main_green_color))
                .setCancelColor(getActivity().getResources().getColor(R.color.main_green_color))
                .setSubmitColor(getActivity().getResources().getColor(R.color.main_green_color))
                .build();
        pickerViewStart.setTitleText("开始时间");
        pickerViewStart.setNPicker(listOne, listTwo, null);
        // Preselects index 9 in the hours column and index 0 in the minute column. The third
        // column is unused because setNPicker was given null for it.
        pickerViewStart.setSelectOptions(9, 0, 0);
        pickerViewStart.show();

    }


    /**
     * Starts true so that only the first requestData call asks for the waiting dialog.
     */
    boolean showDialog = true;
}
