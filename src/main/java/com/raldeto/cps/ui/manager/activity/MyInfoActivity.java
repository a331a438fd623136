/*
 * Renders the personal-centre screen: the logged-in agent's name and channel number, a grade badge
 * for level-2 agents, and menu rows that open other screens or dialogs. initView sets the version
 * text and renders stored user data. It also starts a version check and a config fetch, whose
 * results land in fields used later by taps. onResume asks the server for user config and
 * re-renders when it answers. The version check stores newVersionInfo, which controls the "new"
 * marker and, on tap, whether an update dialog is offered. Accepting that dialog downloads the APK
 * behind a progress overlay and installs it.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.baseapp.AppManager;
import com.gznb.common.commonutils.DownFileUtil;
import com.gznb.common.commonutils.FileUtil;
import com.gznb.common.commonutils.NetWorkUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ConfigInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.VersionInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.ConfigCallBack;
import com.raldeto.cps.interfaces.StringCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.interfaces.VersionCallBack;
import com.raldeto.cps.interfaces.WithdrawInfoCallBack;
import com.raldeto.cps.ui.main.activity.InvitationCodeActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.ui.user.activity.ModifyPwdActivity;
import com.raldeto.cps.util.Configuration;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;
import com.raldeto.cps.util.DialogUtil;

import java.io.File;
import java.text.ParseException;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.user_icon_img)
    ImageView userIconImg;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.user_info_parent)
    LinearLayout userInfoParent;
    @BindView(R.id.money_parent)
    LinearLayout moneyParent;
    @BindView(R.id.dcptb_parent)
    LinearLayout dcptbParent;
    @BindView(R.id.box_parent)
    LinearLayout boxParent;
    @BindView(R.id.ll_Invitacode)
    LinearLayout ll_Invitacode;
    @BindView(R.id.szczsx_parent)
    LinearLayout szczsxParent;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.lxqdzy_parent)
    LinearLayout lxqdzyParent;
    @BindView(R.id.gywm_parent)
    LinearLayout gywmParent;
    @BindView(R.id.xtsz_parent)
    LinearLayout xtszParent;
    @BindView(R.id.modify_pwd_parent)
    LinearLayout modifyPwdParent;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.bbgx_parent)
    LinearLayout bbgxParent;
    @BindView(R.id.current_version_text)
    TextView currentVersionText;
    @BindView(R.id.new_icon)
    ImageView newIcon;
    @BindView(R.id.update_text)
    TextView updateText;
    @BindView(R.id.update_bar)
    ProgressBar updateBar;
    @BindView(R.id.update_parent)
    RelativeLayout updateParent;
    @BindView(R.id.lxqdzy_view)
    View lxqdzyView;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_gradeTime)
    TextView tvGradeTime;
    @BindView(R.id.tv_gradeBond)
    TextView tvGradeBond;

    /**
     * Stays null until the config callback in intinw arrives. A tap on the box row before then
     * passes null to BoxInfoActivity.
     */
    String getIs_show_gm_view;


    /**
     * Stays null until the checkUpdate callback. The version row treats null as "already latest".
     */
    VersionInfo newVersionInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_info;
    }

    @Override
    public void initView() {
        showTitle("个人中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        currentVersionText.setText(DeviceUtil.getVersion(mContext));

        // mutate() gives this view its own drawable state. That way the alpha of 60 (out of 255)
        // does not change other views that share the same background drawable.
        updateParent.getBackground().mutate().setAlpha(60);
        // Returning true consumes every touch on the overlay. While a download is shown, taps
        // cannot reach the rows underneath.
        updateParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Stored data is drawn at once. The two requests below only fill fields that later taps
        // read.
        showData();
        updateApp();
        intinw();
    }

    /**
     * 版本更新
     */
    private void updateApp() {
        DataRequestUtil.getInstance(mContext).checkUpdate(false, new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo versionInfo) {
                newVersionInfo = versionInfo;
                int localCode = DeviceUtil.getVersionCode(mContext);
                int serviceCode = versionInfo.getVersionCode();
                // For example, a local code of 12 against a server code of 13 shows the marker.
                // Equal or higher local codes hide it.
                if (localCode < serviceCode) {
                    newIcon.setVisibility(View.VISIBLE);
                } else {
                    newIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 下载app
     */
    private void downLoadAPK(String fileUrl) {
        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(fileUrl)) {
            ToastUitl.showShort("下载链接不能为空");
            return;
        }
        // The APK always goes to the same file name. Any earlier copy is deleted first, so the
        // download writes a fresh file.
        String fileToPath = Configuration.getInstallDirectoryPath() + "cps.apk";
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                try {
                    updateParent.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Progress is drawn only once some bytes have arrived. The bar's max is the total
                // size, so a total of 20971520 with 5242880 done fills it a quarter.
                if (current > 0) {
                    try {
                        updateText.setText(StringUtil.formatFileSize(current) + "/" + StringUtil.formatFileSize(total));
                        updateBar.setMax((int) total);
                        updateBar.setProgress((int) current);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onSuccess(final File file) {
                // The overlay is hidden before the installer is launched with the downloaded file.
                updateParent.setVisibility(View.GONE);
                FileUtil.installApk(mContext, file);
            }

            @Override
            public void onFailure(String error_msg) {
                updateParent.setVisibility(View.GONE);
                ToastUitl.showShort("文件下载失败，请重新点击下载...");
            }
        });
    }


    @Override
    protected void onResume() {

        // The callback ignores its userInfo argument. showData reads the stored user info again
        // instead.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });
        // The request is only started here, so the re-render happens later, whenever the callback
        // arrives.
        super.onResume();
    }

    /**
     * 显示数据
     */
    private void showData() {
        usernameText.setText(DataUtil.getLoginInfo(mContext).getUsername());
        phoneText.setText("当前渠道号：" + DataUtil.getCurrentAgent(mContext));

        // Also kept in the field so the password row can choose a screen by agent level.
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        if (currentUserInfo != null) {
            // Agents at level 3 or above do not see the contact row, its divider or the about row.
            // All lower levels see them.
            if (currentUserInfo.getAgentLevel() >= 3) {
                lxqdzyParent.setVisibility(View.GONE);
                lxqdzyView.setVisibility(View.GONE);
                gywmParent.setVisibility(View.GONE);

            } else {
                lxqdzyParent.setVisibility(View.VISIBLE);
                lxqdzyView.setVisibility(View.VISIBLE);
                gywmParent.setVisibility(View.VISIBLE);
            }
            // Only level-2 agents get the grade badge, the bond amount and the grade row. Every
            // other level hides all three.
            if (currentUserInfo.getAgentLevel() == 2) {
                tvGrade.setVisibility(View.VISIBLE);
                tvGradeBond.setText(currentUserInfo.getGradeBond() + "元");
                // A grade that matches none of these cases leaves the badge background unchanged.
                switch (currentUserInfo.getGrade()) {
                    case "bronze":
                        tvGrade.setBackground(getResources().getDrawable(R.mipmap.tong));
                        tvGradeTime.setVisibility(View.GONE);

                        break;
                    case "silver":
                        tvGrade.setBackground(getResources().getDrawable(R.mipmap.yin));
                        tvGradeTime.setText("已经成为银牌代理" + GradeTime(currentUserInfo.getGradeTime()) + "天");
                        break;
                    case "gold":
                        tvGrade.setBackground(getResources().getDrawable(R.mipmap.jin));
                        tvGradeTime.setText("已经成为金牌代理" + GradeTime(currentUserInfo.getGradeTime()) + "天");

                        break;
                }
                // A grade type of "0" hides the row that leads to PayInvitCodeActivity.
                if ("0".equals(currentUserInfo.getGradeType())) {
                    llGrade.setVisibility(View.GONE);
                } else {
                    llGrade.setVisibility(View.VISIBLE);
                }
                // This runs after the switch. It hides the days line for bronze or when grade time
                // is "0", and shows it otherwise.
                if ("0".equals(currentUserInfo.getGradeTime()) || "bronze".equals(currentUserInfo.getGrade())) {
                    tvGradeTime.setVisibility(View.GONE);
                } else {
                    tvGradeTime.setVisibility(View.VISIBLE);
                }

            } else {
                tvGrade.setVisibility(View.GONE);
                tvGradeTime.setVisibility(View.GONE);
                llGrade.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the day count since gradetime, counting the starting day as day 1. The difference is
     * divided by 86400, so both stamps are treated as seconds. A difference of 172800 gives 2 full
     * days, so the result is 3. If dateToStamps throws ParseException, the difference stays 0 and
     * the result is 1.
     */
    private long GradeTime(String gradetime) {
        long jiange = 0;
        try {
            long nowTime = TimeUtil.dateToStamps(TimeUtil.getCurrentDay());
            jiange = nowTime - Long.parseLong(gradetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division drops partial days, so 86399 seconds still counts as 0 full days.
        long juli = jiange / 86400;
        return 1 +juli;
    }


    UserInfo currentUserInfo;

    @OnClick({R.id.user_info_parent, R.id.money_parent, R.id.dcptb_parent, R.id.box_parent, R.id.ll_Invitacode, R.id.szczsx_parent,
            R.id.lxqdzy_parent, R.id.gywm_parent, R.id.bbgx_parent, R.id.xtsz_parent, R.id.modify_pwd_parent, R.id.logout_btn, R.id.ll_grade, R.id.ll_kefu})
    public void onViewClicked(View view) {
        // Each case either opens another activity or shows a dialog whose callback does the work.
        switch (view.getId()) {
            case R.id.box_parent:
                BoxInfoActivity.startAction(mContext, getIs_show_gm_view);
                break;
            case R.id.user_info_parent:
                startActivity(BasicInfoActivity.class);
                break;
            case R.id.money_parent:
                startActivity(PropertyActivity.class);
                break;
            case R.id.dcptb_parent://代充平台币
                // The dialog's callback receives the typed player name. An empty name shows a
                // toast, and a non-empty one opens PayWebActivity in mode 1.
                DialogUtil.showInputView(mContext, "代充平台币", "请输入玩家用户名", new StringCallBack() {
                    @Override
                    public void getCallBack(String content) {
                        if (StringUtil.isEmpty(content)) {
                            ToastUitl.showShort("玩家用户名不能为空");
                        } else {
                            PayWebActivity.startAction(mContext, content, 1);
                        }
                    }
                });
                break;
            case R.id.ll_Invitacode://邀请码
                startActivity(InvitationCodeActivity.class);
                break;
            case R.id.szczsx_parent://充值设置
                startActivity(RechargeSettingActivity.class);
                break;
            case R.id.ll_kefu://客服
                // Customer service has to fetch its link first. The web page opens in mode 2 only
                // when the returned assess URL is not null.
                DataRequestUtil.getInstance(mContext).general(new WithdrawInfoCallBack() {
                    @Override
                    public void getCallBack(WithdrawDetailInfo info) {
                        if (info.getAssessUrl() != null) {
                            PayWebActivity.startAction(mContext, info.getAssessUrl(), 2);
                        }
                    }
                });

                break;
            case R.id.lxqdzy_parent:
                WebViewActivity.startAction(mContext, 2);
                break;
            case R.id.ll_grade:
                PayInvitCodeActivity.startAction(mContext, "2", "MyInfoActivity");
                break;
            case R.id.bbgx_parent://版本更新
                // A missing version result and a server code that is not newer both give the same
                // "already latest" toast.
                if (newVersionInfo != null) {
                    int localCode = DeviceUtil.getVersionCode(mContext);
                    int serviceCode = newVersionInfo.getVersionCode();
                    if (localCode < serviceCode) {
                        DialogUtil.showUpdateAppView(mContext, newVersionInfo, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // The URL is read from newVersionInfo when the dialog is
                                // confirmed, not when the row was tapped.
                                downLoadAPK(newVersionInfo.getUrl());
                            }
                        });
                    } else {
                        showShortToast("当前已是最新版本");
                    }
                } else {
                    showShortToast("当前已是最新版本");
                }
                break;
            case R.id.gywm_parent://关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.xtsz_parent:
                startActivity(SettingActivity.class);
                break;
            case R.id.modify_pwd_parent://修改密码
                // Level-2 agents open ChangePasswordActivity. Other levels, and the case where no
                // user info is stored, open ModifyPwdActivity.
                if (currentUserInfo != null && currentUserInfo.getAgentLevel() == 2) {
                    startActivity(ChangePasswordActivity.class);
                } else {
                    startActivity(ModifyPwdActivity.class);
                }
                break;
            case R.id.logout_btn:
                DialogUtil.showEnsureDialogView(mContext, "退出登陆", "是否退出登陆", new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        // Every activity is finished and stored data is cleared before the login
                        // screen is started.
                        AppManager.getAppManager().finishAllActivity();
                        DataUtil.clearData(mContext);
                        startActivity(LoginActivity.class);
                    }
                });
                break;
        }
    }

    /**
     * Fetches the app config and keeps only is_show_gm_view, which the box row passes on.
     */
    private void intinw() {

        DataRequestUtil.getInstance(mContext).getConfig(false, new ConfigCallBack() {
            @Override
            public void getCallBack(ConfigInfo configInfo) {
                getIs_show_gm_view = configInfo.getIs_show_gm_view();
            }
        });
    }








}
