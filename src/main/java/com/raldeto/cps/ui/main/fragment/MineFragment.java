/*
 * Shows the signed-in agent's profile page and sends taps on its rows to other screens or actions.
 * initView caches the host activity, shows the installed version, turns the update panel into a
 * touch-blocking overlay, and renders stored data through showData. It then starts two async
 * requests: a version check that fills newVersionInfo and toggles the new-version icon, and a
 * config request that fills the flag later passed to BoxInfoActivity. onResume asks the server for
 * user config again and re-renders. Tapping the version row when a newer build is known opens a
 * dialog; confirming downloads the APK behind the overlay, checks its package name and signatures
 * against this app, and installs it only when both match.
 */
package com.raldeto.cps.ui.main.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseFragment;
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
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.AboutUsActivity;
import com.raldeto.cps.ui.manager.activity.BasicInfoActivity;
import com.raldeto.cps.ui.manager.activity.BoxInfoActivity;
import com.raldeto.cps.ui.manager.activity.PayInvitCodeActivity;
import com.raldeto.cps.ui.manager.activity.PayWebActivity;
import com.raldeto.cps.ui.manager.activity.PropertyActivity;
import com.raldeto.cps.ui.manager.activity.RechargeSettingActivity;
import com.raldeto.cps.ui.manager.activity.SettingActivity;
import com.raldeto.cps.util.Configuration;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;
import com.raldeto.cps.util.DialogUtil;

import java.io.File;
import java.text.ParseException;
import java.util.Arrays;

/**
 * 我的信息界面
 */

public class MineFragment extends BaseFragment {
    /**
     * The views below are assigned by MineFragment_ViewBinding from act_my_info and set back to
     * null by its unbind, so they may be touched only between those two calls.
     */
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.user_icon_img)
    ImageView userIconImg;
    @BindView(R.id.user_info_parent)
    LinearLayout userInfoParent;
    @BindView(R.id.money_parent)
    LinearLayout moneyParent;
    @BindView(R.id.szczsx_parent)
    LinearLayout szczsxParent;
    @BindView(R.id.dcptb_parent)
    LinearLayout dcptbParent;
    @BindView(R.id.ll_Invitacode)
    LinearLayout ll_Invitacode;
    @BindView(R.id.lxqdzy_parent)
    LinearLayout lxqdzyParent;
    @BindView(R.id.lxqdzy_view)
    View lxqdzyView;
    @BindView(R.id.bbgx_parent)
    LinearLayout bbgxParent;
    @BindView(R.id.xtsz_parent)
    LinearLayout xtszParent;
    @BindView(R.id.gywm_parent)
    LinearLayout gywmParent;
    @BindView(R.id.box_parent)
    LinearLayout boxParent;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.update_text)
    TextView updateText;
    @BindView(R.id.update_bar)
    ProgressBar updateBar;
    @BindView(R.id.update_parent)
    RelativeLayout updateParent;
    @BindView(R.id.current_version_text)
    TextView currentVersionText;
    @BindView(R.id.new_icon)
    ImageView newIcon;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_gradeTime)
    TextView tvGradeTime;
    @BindView(R.id.tv_gradeBond)
    TextView tvGradeBond;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_service_01)
    TextView tv_service_01;

    /**
     * Reloaded from DataUtil on every showData call; when it is null, the agent-level and grade
     * views keep whatever visibility they already had.
     */
    UserInfo currentUserInfo;
    /**
     * Set by updateApp's callback and null until that request answers; while it is null, the
     * version row reports that the app is already up to date.
     */
    VersionInfo newVersionInfo;
    /**
     * Cast in initView; its keFuBean supplies the QQ number and working hours for the support text
     * and the chat link.
     */
    RealMainActivity realMainActivity;

    /**
     * Copied from getConfig's answer in intinw and forwarded unchanged to BoxInfoActivity; it
     * holds null until that answer arrives.
     */
    String getIs_show_gm_view;
    @Override
    protected int getLayoutResource() {
        return R.layout.act_my_info;
    }

    @Override
    protected void initView() {
        // The host must be a RealMainActivity or this cast throws ClassCastException; showData
        // dereferences this field, so it has to be set before showData runs below.
        realMainActivity = (RealMainActivity)getActivity();
        currentVersionText.setText(DeviceUtil.getVersion(mContext));
        //背景透明度
        updateParent.getBackground().mutate().setAlpha(60);
        //将界面其他按钮屏蔽
        updateParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch that reaches the overlay, so the rows
                // underneath can't be tapped while a download is shown.
                return true;
            }
        });
        showData();
        //检查更新
        updateApp();
        intinw();
    }

    /**
     * 检查更新
     */
    private void updateApp() {
        // The callback shows the new-version icon only when the installed version code is strictly
        // lower. For example, installed 12 and server 13 shows it, while 13 and 13 hides it.
        DataRequestUtil.getInstance(mContext).checkUpdate(false, new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo versionInfo) {
                newVersionInfo = versionInfo;
                if(DeviceUtil.getVersionCode(mContext)<versionInfo.getVersionCode()){
                    newIcon.setVisibility(View.VISIBLE);
                }else{
                    newIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 下载应用APK
     */
    private void downLoadAPK(String fileUrl) {
        // With no network only a toast is shown; neither the URL check nor the download runs.
        if (!NetWorkUtils.isNetConnected(getActivity())) {
            ToastUitl.showShort(getString(R.string.no_net));
        }else{
            if(StringUtil.isEmpty(fileUrl)){
                ToastUitl.showShort("下载链接不能为空");
                return;
            }
            // The download always goes to the same file name in the install directory, and any
            // earlier file there is deleted first, so a retry starts from an empty file.
            String fileToPath = Configuration.getInstallDirectoryPath() + "cps.apk";//获得文件的路径
            if(FileUtil.fileIsExists(fileToPath))
                FileUtil.deleteFile(fileToPath);
            DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
                @Override
                public void start() {
                    // Exceptions from showing the overlay are caught and printed so the download
                    // still proceeds.
                    try{
                        updateParent.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    // The bar is touched only once bytes have arrived, and both sizes are cast to
                    // int. For example, 5 MB of 20 MB gives max 20971520 and progress 5242880,
                    // with the text showing the two formatted sizes.
                    if (current>0){
                        try {
                            updateText.setText(StringUtil.formatFileSize(current) + "/" + StringUtil.formatFileSize(total));
                            updateBar.setMax((int) total);
                            updateBar.setProgress((int) current);
                        }catch(Exception e){

                        }
                    }
                }

                @Override
                public void onSuccess(File file) {
                    // The overlay is hidden before the check. A file whose package name or
                    // signatures differ from this app is deleted and reported with the same toast
                    // as a failed download; otherwise it goes to FileUtil.installApk.
                    updateParent.setVisibility(View.GONE);
                    if (!isSignedAsCurrentApp(file)) {
                        FileUtil.deleteFile(file.getAbsolutePath());
                        ToastUitl.showShort("文件下载失败，请重新点击下载...");
                        return;
                    }
                    FileUtil.installApk(mContext, file);

                }

                @Override
                public void onFailure(String errorStr) {
                    updateParent.setVisibility(View.GONE);
                    ToastUitl.showShort("文件下载失败，请重新点击下载...");
                }
            });
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    private boolean isSignedAsCurrentApp(File apk) {
        // Returns true only when the archive can be parsed, both signature arrays exist, the
        // package names are equal, and Arrays.equals finds the same signatures in the same order.
        // Any exception, such as the package not being found, gives false.
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            return mContext.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onResume() {
        //更新数据
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });
        super.onResume();
    }
    /**
     * 显示页面初始化数据
     */
    private void showData() {


        // The support text is written only when the host has a keFuBean; otherwise the previous
        // text stays.
        if(realMainActivity.keFuBean != null){
            tv_service.setText("QQ："+realMainActivity.keFuBean.getQq());
            tv_service_01.setText("在线时间："+realMainActivity.keFuBean.getWork_time());
        }
        usernameText.setText(DataUtil.getLoginInfo(mContext).getUsername());
        phoneText.setText("当前渠道号："+DataUtil.getCurrentAgent(mContext));
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        if (currentUserInfo != null) {
            // Agent level 3 and above hides the lxqdzy row, its separator view and the gywm row;
            // any lower level shows all three.
            if(currentUserInfo.getAgentLevel() >= 3){
                lxqdzyParent.setVisibility(View.GONE);
                lxqdzyView.setVisibility(View.GONE);
                gywmParent.setVisibility(View.GONE);
            }else{
                lxqdzyParent.setVisibility(View.VISIBLE);
                lxqdzyView.setVisibility(View.VISIBLE);
                gywmParent.setVisibility(View.VISIBLE);
            }
            // Only level 2 shows the grade badge, bond amount and grade time; every other level
            // hides all three grade views.
            if(currentUserInfo.getAgentLevel() == 2){
                tvGrade.setVisibility(View.VISIBLE);
                tvGradeBond.setText(currentUserInfo.getGradeBond() + "元");
                // The grade string picks the badge background. A value other than the three cases
                // leaves the previous badge and text unchanged, and a null grade makes this String
                // switch throw NullPointerException.
                switch (currentUserInfo.getGrade()){
                    case "bronze" :
                        tvGrade.setBackground(getResources().getDrawable(R.mipmap.tong));
                        tvGradeTime.setVisibility(View.GONE);
                        break;
                    case "silver" :
                        tvGrade.setBackground(getResources().getDrawable(R.mipmap.yin));
                        tvGradeTime.setText("已经成为银牌代理" + GradeTime(currentUserInfo.getGradeTime()) + "天");
                        break;
                    case "gold" :
                        tvGrade.setBackground(getResources().getDrawable(R.mipmap.jin));
                        tvGradeTime.setText("已经成为金牌代理" + GradeTime(currentUserInfo.getGradeTime()) + "天");
                        break;
                }
                // A grade type of "0" hides the upgrade row; any other value, including null,
                // shows it.
                if("0".equals(currentUserInfo.getGradeType())){
                    llGrade.setVisibility(View.GONE);
                }else{
                    llGrade.setVisibility(View.VISIBLE);
                }
                // This runs after the switch, so it decides tvGradeTime's final visibility: hidden
                // when the grade time is "0" or the grade is bronze, shown otherwise.
                if("0".equals(currentUserInfo.getGradeTime()) || "bronze".equals(currentUserInfo.getGrade())){
                    tvGradeTime.setVisibility(View.GONE);
                }else{
                    tvGradeTime.setVisibility(View.VISIBLE);
                }

            }else{
                tvGrade.setVisibility(View.GONE);
                tvGradeTime.setVisibility(View.GONE);
                llGrade.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts days since gradetime, with the current day counted: today's stamp minus gradetime,
     * divided by 86400 with truncation, plus 1. The division treats both values as seconds, so a
     * difference of 172800 gives 2 + 1 = 3. A ParseException leaves the difference at 0 and gives
     * 1. A non-numeric gradetime throws NumberFormatException, which this method does not catch.
     */
    private long GradeTime(String gradetime) {
        long jiange = 0;
        try {
            jiange = TimeUtil.dateToStamps(TimeUtil.getCurrentDay()) - Long.parseLong(gradetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long day = jiange/60/60/24;
        return day + 1 ;
    }


    @OnClick({R.id.user_info_parent, R.id.money_parent, R.id.szczsx_parent, R.id.dcptb_parent,
            R.id.lxqdzy_parent, R.id.bbgx_parent, R.id.xtsz_parent, R.id.gywm_parent,R.id.box_parent,
    R.id.ll_Invitacode,R.id.ll_kefu,R.id.ll_grade})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; the ids handled here are those listed in the
        // @OnClick annotation above.
        switch (view.getId()) {
            case R.id.box_parent:
                // Passes whatever intinw has stored, which is null if the config answer hasn't
                // arrived yet.
                BoxInfoActivity.startAction(mContext,getIs_show_gm_view);
                break;
            case R.id.user_info_parent:
                startActivity(BasicInfoActivity.class);
                break;
            case R.id.money_parent:
                startActivity(PropertyActivity.class);
                break;
            case R.id.dcptb_parent:
                DialogUtil.showInputView(mContext, "代充平台币", "请输入玩家用户名", new StringCallBack() {
                    @Override
                    public void getCallBack(String content) {
                        // An empty player name only raises a toast; otherwise the name opens
                        // PayWebActivity in mode 1.
                        if(StringUtil.isEmpty(content)){
                            ToastUitl.showShort("玩家用户名不能为空");
                        }else{

                            PayWebActivity.startAction(mContext, content, 1);
                        }
                    }
                });

                break;
            case R.id.ll_Invitacode:
                startActivity(InvitationCodeActivity.class);
                break;
            case R.id.szczsx_parent:        //设置充值渠道
                startActivity(RechargeSettingActivity.class);
                break;
            case R.id.ll_kefu:      //客服中心

                // Fetches general info again on each tap and opens its assess URL in
                // PayWebActivity mode 2, but only when that URL is not null.
                DataRequestUtil.getInstance(mContext).general(new WithdrawInfoCallBack() {
                    @Override
                    public void getCallBack(WithdrawDetailInfo info) {
                        if(info.getAssessUrl() != null){
                            PayWebActivity.startAction(mContext, info.getAssessUrl(), 2);
                        }
                    }
                });
                break;
            case R.id.lxqdzy_parent:    //联系渠道专员
                // Builds a mqqwpa chat URI from the support QQ number and opens it with
                // ACTION_VIEW; without a keFuBean the tap does nothing.
                if(realMainActivity.keFuBean != null){
                    StringBuffer sb = new StringBuffer();
                    sb.append("mqqwpa://im/chat?chat_type=wpa&uin=").append(realMainActivity.keFuBean.getQq())
                            .append("&version=1&src_type=web&web_src=oicqzone.com");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(sb.toString());
                    intent.setData(content_url);
                    startActivity(intent);
                }

                break;
            case R.id.ll_grade:         //成为金牌代理
                // Passes "2" and "MyInfoActivity" to PayInvitCodeActivity as they stand.
                PayInvitCodeActivity.startAction(mContext,"2","MyInfoActivity");
                break;
            case R.id.bbgx_parent:      //版本更新
                // Applies the same strict version-code comparison as updateApp. The download URL
                // is read from newVersionInfo only when the user confirms the dialog.
                if (newVersionInfo != null && DeviceUtil.getVersionCode(mContext)<newVersionInfo.getVersionCode()) {
                    DialogUtil.showUpdateAppView(mContext, newVersionInfo, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            downLoadAPK(newVersionInfo.getUrl());
                        }
                    });
                }else{
                    showShortToast("当前已是最新版本");
                }

                break;
            case R.id.gywm_parent:      //关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.xtsz_parent:      //系统设置
                startActivity(SettingActivity.class);
                break;
        }
    }


    private void intinw() {
        // Stores only the is_show_gm_view value from the config, for later use by the box row.
        DataRequestUtil.getInstance(mContext).getConfig(false, new ConfigCallBack() {
            @Override
            public void getCallBack(ConfigInfo configInfo) {
                getIs_show_gm_view = configInfo.getIs_show_gm_view();
            }
        });
    }

}
