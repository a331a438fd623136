/*
 * Hosts the main screen with three bottom tabs, swapping fragments inside the container R.id.fl by
 * hiding all of them and then adding or showing the chosen one, so each fragment is created at
 * most once and then kept. initView runs the version check, which can download and install a new
 * APK while a progress panel is shown, optionally registers a push alias after login, and fetches
 * notice information. String events posted on EventBus drive logout, message count refreshes and
 * message operations, and every tab switch or refresh re-requests the user config to fill
 * keFuBean. A back press shows a toast, and only a second press within two seconds exits the
 * process.
 */
package com.raldeto.cps.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DownFileUtil;
import com.gznb.common.commonutils.FileUtil;
import com.gznb.common.commonutils.NetWorkUtils;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.app.TagAliasOperatorHelper;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.VersionInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.interfaces.VersionCallBack;
import com.raldeto.cps.interfaces.WithdrawInfoCallBack;
import com.raldeto.cps.ui.main.fragment.ExtensionFragment;
import com.raldeto.cps.ui.main.fragment.HomeFragment01;
import com.raldeto.cps.ui.main.fragment.HomeFragment201;
import com.raldeto.cps.ui.main.fragment.PersonalCenterFragment;
import com.raldeto.cps.ui.manager.activity.PayWebActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.util.Configuration;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceIdUtil;
import com.raldeto.cps.util.DeviceUtil;
import com.raldeto.cps.util.DialogUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class RealMainActivity extends BaseActivity {

    @BindView(R.id.update_parent)
    RelativeLayout updateParent;
    @BindView(R.id.update_bar)
    ProgressBar updateBar;
    @BindView(R.id.update_text)
    TextView updateText;
    @BindView(R.id.img_home)
    ImageView                   img_home;
    @BindView(R.id.img_extension)
    ImageView                   img_extension;
    @BindView(R.id.img_mine)
    ImageView                   img_mine;

    /**
     * Each tab fragment stays null until its tab is first selected; hideFragments and
     * setTabSelection use that null check to choose between adding and showing.
     */
    HomeFragment01 homeFragment;
    HomeFragment201 homeFragment2;
    ExtensionFragment extensionFragment;
    PersonalCenterFragment personalCenterFragment;
    public UserInfo.KeFuBean keFuBean;
    /**
     * Set to false once the first "login" event is handled, so onEventMainThread ignores later
     * "login" events.
     */
    boolean isLogin = true;

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP finishes any
     * activities above an existing instance in the task; isFromLogin is read in initView to decide
     * whether to register the push alias.
     */
    public static void startAction(Context mContext , boolean isFromLogin) {
        Intent intent = new Intent(mContext , RealMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFromLogin" , isFromLogin);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_real_main;
    }

    @Override
    public void initView() {
        // Subscribes to the string events handled by onEventMainThread; onDestroy unregisters so
        // the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
        setTabSelection(0);
        loadAmount();

        DataRequestUtil.getInstance(mContext).checkUpdate(false, new VersionCallBack() {
            @Override
            public void getCallBack(final VersionInfo versionInfo) {
                // An update is offered only when the server's version code is strictly higher than
                // the installed one, for example installed 12 and server 13; equal codes show
                // nothing. Accepting the dialog starts downLoadAPK with the reported URL.
                if (DeviceUtil.getVersionCode(mContext) < versionInfo.getVersionCode()) {
                    DialogUtil.showUpdateAppView(mContext, versionInfo, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            downLoadAPK(versionInfo.getUrl());
                        }
                    });
                }
            }
        });
        // Only a launch with isFromLogin set to true hands the stored user name to
        // TagAliasOperatorHelper as an alias action.
        if(getIntent().getBooleanExtra("isFromLogin",false)){
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            String alias = SPUtils.getUserName(mContext);
            tagAliasBean.action = 2;
            tagAliasBean.alias = alias;
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
        }
        getNoticeInfo();
    }

    private void initDevice() {
        String imei = DeviceIdUtil.getIMEI(this).replace("null","");
        String androidId = DeviceIdUtil.getAndroidId(this);
        String useragent = System.getProperty("http.agent");
    }

    private void getNoticeInfo() {
        DataRequestUtil.getInstance(mContext).general(new WithdrawInfoCallBack() {
            @Override
            public void getCallBack(WithdrawDetailInfo info) {
                if (info.getAlert() != null && info.getAlert().getBtns() != null) {
                    // The break means the notice dialog is shown at most once, and only when the
                    // alert has at least one button.
                    for (int i = 0; i < info.getAlert().getBtns().size(); i++) {
                        DialogUtil.showNoticeView(mContext, info);
                        break;
                    }
                }
                // Independently of the notice, a reply that asks for an assessment opens a confirm
                // dialog whose button launches PayWebActivity with the assessment URL.
                if(info.isNeedAssess()){
                    DialogUtil.showEnsureDialogView(mContext, "温馨提示", "请对我们的客服进行评价", new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            PayWebActivity.startAction(mContext,info.getAssessUrl(),2);
                        }
                    });
                }
            }
        });

    }


    /**
     * 根据传入的index参数来设置选中的tab页。
     */
    public void setTabSelection(int index) {
        // Every tab switch also re-requests the user config, which can fill keFuBean if it is
        // still null.
        loadAmount();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every existing fragment first leaves only the one added or shown below visible
        // once the transaction commits; an index other than 0, 1 or 2 commits with everything
        // hidden and the icons unchanged.
        hideFragments(transaction);
        switch (index) {
            case 0:
                img_home.setImageResource(R.mipmap.ic_home_selected);
                img_extension.setImageResource(R.mipmap.ic_extension_unselected);
                img_mine.setImageResource(R.mipmap.ic_mine_unselected);
                // The home tab has two variants: with no stored user, or an agent level other than
                // 2, it uses HomeFragment01, and agent level 2 uses HomeFragment201. Both
                // instances are kept and hidden by hideFragments, so a level change between
                // switches can leave both created.
                if (DataUtil.getCurrentUserInfo(mContext) == null) {
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment01();
                        transaction.add(R.id.fl, homeFragment);
                    } else {
                        transaction.show(homeFragment);
                    }
                } else {
                    if (DataUtil.getCurrentUserInfo(mContext).getAgentLevel() == 2) {
                        if (homeFragment2 == null) {
                            homeFragment2 = new HomeFragment201();
                            transaction.add(R.id.fl, homeFragment2);
                        } else {
                            transaction.show(homeFragment2);
                        }
                    } else {
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment01();
                            transaction.add(R.id.fl, homeFragment);
                        } else {
                            transaction.show(homeFragment);
                        }
                    }
                }

                break;

            case 1:
                img_home.setImageResource(R.mipmap.ic_home_unselected);
                img_extension.setImageResource(R.mipmap.ic_extension_selected);
                img_mine.setImageResource(R.mipmap.ic_mine_unselected);
                if (extensionFragment == null) {
                    extensionFragment = new ExtensionFragment();
                    transaction.add(R.id.fl, extensionFragment);
                } else {
                    transaction.show(extensionFragment);
                }
                break;

            case 2:
                img_home.setImageResource(R.mipmap.ic_home_unselected);
                img_extension.setImageResource(R.mipmap.ic_extension_unselected);
                img_mine.setImageResource(R.mipmap.ic_mine_selected);
                if (personalCenterFragment == null) {
                    personalCenterFragment = new PersonalCenterFragment();
                    transaction.add(R.id.fl, personalCenterFragment);
                } else {
                    transaction.show(personalCenterFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip fragments whose tab was never opened.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (homeFragment2 != null) {
            transaction.hide(homeFragment2);
        }

        if (extensionFragment != null) {
            transaction.hide(extensionFragment);
        }
        if (personalCenterFragment != null) {
            transaction.hide(personalCenterFragment);
        }
    }

    private void loadAmount() {
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                // Keeps the first non-null kefu info; if a reply carries null, the field stays
                // null and the next call tries again.
                if (keFuBean == null) {
                    keFuBean = userInfo.getKefu_info();
                }
            }
        });
    }

    @OnClick({R.id.rl_home, R.id.rl_extension, R.id.rl_mine})
    public void onViewClicked(View view) {
        // Each bottom tab row maps to one index of setTabSelection: home 0, extension 1, mine 2.
        switch (view.getId()) {
            case R.id.rl_home:
                setTabSelection(0);
                break;
            case R.id.rl_extension:
                setTabSelection(1);
                break;
            case R.id.rl_mine:
                setTabSelection(2);
                break;
        }
    }

    private void downLoadAPK(final String fileUrl) {
        // Both guards return before touching the file, so a missing network or an empty URL leaves
        // any earlier download in place and only shows a toast.
        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }

        if (StringUtil.isEmpty(fileUrl)) {
            ToastUitl.showShort("下载链接不能为空");
            return;
        }

        // The APK always goes to the same name in the install directory, so an existing copy is
        // deleted first and the download starts with no old file at that path.
        final String fileToPath = Configuration.getInstallDirectoryPath() + "cps.apk";
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }

        DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                // The visibility change sits in try/catch, so an exception here is only printed
                // and the download callbacks keep running.
                try {
                    updateParent.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Progress is drawn only once bytes have arrived; max and progress come from the
                // same byte counts, so 5 MB of 10 MB shows a half-filled bar beside the two
                // formatted sizes joined by a slash.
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
            public void onSuccess(File file) {
                // Success hides the panel and hands the file to FileUtil.installApk; failure hides
                // it and asks the user to tap again.
                updateParent.setVisibility(View.GONE);
                FileUtil.installApk(mContext, file);
            }

            @Override
            public void onFailure(String errorStr) {
                updateParent.setVisibility(View.GONE);
                ToastUitl.showShort("文件下载失败，请重新点击下载...");
            }

        });
    }


    /**
     * Handles string events on the main thread. The guard lets any non-"login" event through but
     * lets "login" through only while isLogin is still true, so logout runs once: it clears stored
     * data, finishes this screen and opens LoginActivity. "messageNum" reloads the user config.
     */
    public void onEventMainThread(String login) {
        if (isLogin || !login.equals("login")) {
            if (login.equals("login")) {
                isLogin = false;
                DataUtil.clearData(mContext);
                finish();
                startActivity(LoginActivity.class);
            } else if (login.equals("messageNum")) {
                loadAmount();
            }
            // A "jpushMessageNum" event carries comma-separated fields; "jpushMessageNum,7,abc,1"
            // passes 7, "abc" and 1 to opetateMessageById. Fewer than four fields, or a
            // non-numeric second or fourth field, throws. After the call succeeds, the user config
            // is reloaded.
            if (login.contains("jpushMessageNum")) {
                final String[] strs = login.split(",");
                DataRequestUtil.getInstance(mContext).opetateMessageById(false,Integer.parseInt(strs[1]),strs[2],Integer.parseInt(strs[3]), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        loadAmount();
                    }
                });

            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Static, so the two-second window is shared by every instance of this activity for the life
     * of the process; the UI thread sets it and the timer thread clears it.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass method; the back key only
        // feeds exitBy2Click.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * 双击返回键进行退出
     */
    private void exitBy2Click() {
        final Timer tExit;
        // The first press sets the flag and starts a one-shot timer that clears it after 2000 ms
        // and cancels itself; a second press before then ends the whole process with
        // System.exit(0).
        if (isExit == false) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            System.exit(0);
        }
    }
}
