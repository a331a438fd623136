/*
 * Settings screen that shows the push-notification toggle and the about-us row from the user info,
 * and checks for a newer app version when opened. The user info is shown first from local storage
 * and again after getUserConfig returns. The push toggle writes through setUserConfig and changes
 * the in-memory copy only in the server callback. The version check stores its result in
 * newVersionInfo for the update row to read later. A confirmed update downloads the APK to a fixed
 * path, shows progress and then starts the installer.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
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
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.VersionInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.interfaces.VersionCallBack;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.ui.user.activity.ModifyPwdActivity;
import com.raldeto.cps.util.Configuration;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;
import com.raldeto.cps.util.DialogUtil;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.gywm_parent)
    LinearLayout ll_aboutUs;//关于我们布局
    @BindView(R.id.update_bar)
    ProgressBar updateBar;
    @BindView(R.id.update_parent)
    RelativeLayout updateParent;
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.new_icon)
    ImageView newIcon;
    @BindView(R.id.update_text)
    TextView updateText;
    /**
     * Set from local storage in initView, then replaced by the server's user info in the
     * getUserConfig callback. The push toggle and the password row read it.
     */
    UserInfo currentUserInfo;
    /**
     * A value of 1 means push is on, and showData picks the icon from it.
     */
    private int isOpenMessage;

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void initView() {
        showTitle("系统设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        showData();
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                currentUserInfo = userInfo;
                showData();
            }
        });

        updateApp();
    }

    private void showData() {
        // The null check covers only the push icon. The agent level below is read from a fresh
        // local copy, not from currentUserInfo.
        if (currentUserInfo != null) {
            isOpenMessage = currentUserInfo.getIs_open_push();
            messageImg.setImageResource(isOpenMessage == 1 ? R.mipmap.open : R.mipmap.not_open);
        }
        // 按代理级别决定是否显示关于我们
        UserInfo userInfo = DataUtil.getCurrentUserInfo(mContext);
        // Level 3 hides about us, while level 2 and every other level show it.
        switch (userInfo.getAgentLevel()) {
            case 2:
                ll_aboutUs.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_aboutUs.setVisibility(View.GONE);
                break;
            default:
                ll_aboutUs.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 最新版本信息
     */
    private VersionInfo newVersionInfo;

    private void updateApp() {
        DataRequestUtil.getInstance(mContext).checkUpdate(false, new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo versionInfo) {
                newVersionInfo = versionInfo;
                // The badge shows only when the server's version code is strictly greater than the
                // installed one. For example, installed 12 and server 13 shows it, while equal
                // codes hide it.
                if (DeviceUtil.getVersionCode(mContext) < versionInfo.getVersionCode()) {
                    newIcon.setVisibility(View.VISIBLE);
                } else {
                    newIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    private void downLoadAPK(final String fileUrl) {
        // Returns early with a toast when there is no network or the URL is empty.
        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(fileUrl)) {
            ToastUitl.showShort("下载链接不能为空");
            return;
        }
        // Always saves to cps.apk in the install directory, and deletes any earlier file there
        // before the download starts.
        String fileToPath = Configuration.getInstallDirectoryPath() + "cps.apk";//保存地址

        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                try {
                    updateParent.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onLoading(long max, long progress, boolean isUploading) {
                // Progress is drawn only once bytes have arrived. The long sizes are cast to int
                // for the ProgressBar, and any exception here is swallowed.
                if (progress > 0) {
                    try {
                        updateText.setText(StringUtil.formatFileSize(progress) + "/" + StringUtil.formatFileSize(max));
                        updateBar.setMax((int) max);
                        updateBar.setProgress((int) progress);

                    } catch (Exception ignored) {

                    }
                }
            }

            @Override
            public void onSuccess(File file) {
                updateParent.setVisibility(View.GONE);
                // Hides the progress panel and passes the downloaded file to the installer.
                FileUtil.installApk(mContext, file);//下载完成之后自动弹出安装界面
            }

            @Override
            public void onFailure(String strMsg) {
                updateParent.setVisibility(View.GONE);
                ToastUitl.showShort("文件下载失败，请重新点击下载...");
            }
        });
    }

    @OnClick({R.id.message_img, R.id.bbgx_parent, R.id.gywm_parent, R.id.modify_pwd_parent, R.id.logout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_img://消息通知：0 不开启，1 开启
                // Sends the opposite of the current value, so 1 becomes 0 and anything else
                // becomes 1. The local copy and the icon change only when setUserConfig item 4
                // calls back.
                final int isOpenValue = currentUserInfo.getIs_open_push() == 1 ? 0 : 1;
                DataRequestUtil.getInstance(mContext).setUserConfig(4, isOpenValue + "", new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        currentUserInfo.setIs_open_push(isOpenValue);
                        showData();
                    }
                });
                break;
            case R.id.bbgx_parent://版本更新  当前已是最新版本
                // Uses the version cached by updateApp. If that check has not returned,
                // newVersionInfo is null and the app is reported as current.
                if (newVersionInfo != null && DeviceUtil.getVersionCode(mContext) < newVersionInfo.getVersionCode()) {
                    DialogUtil.showUpdateAppView(mContext, newVersionInfo, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            downLoadAPK(newVersionInfo.getUrl()); //下载应用程序 自动安装
                        }
                    });
                } else showShortToast("当前已是最新版本");
                break;
            case R.id.gywm_parent://关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.modify_pwd_parent://修改登录密码
                // Agent level 2 goes to ChangePasswordActivity, and every other level goes to
                // ModifyPwdActivity.
                if (currentUserInfo.getAgentLevel() == 2) {
                    startActivity(ChangePasswordActivity.class);
                } else startActivity(ModifyPwdActivity.class);
                break;
            case R.id.logout_btn://退出登录
                DialogUtil.showEnsureDialogView(mContext, "退出登陆", "是否退出登陆", new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        // After the user confirms, finishes the activities held by AppManager and
                        // clears stored data, then opens the login screen.
                        AppManager.getAppManager().finishAllActivity();
                        DataUtil.clearData(mContext);
                        startActivity(LoginActivity.class);
                    }
                });
                break;
        }
    }

}
