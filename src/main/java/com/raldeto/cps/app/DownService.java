/*
 * Runs as a started, unbound Android service that downloads one package file and hands it to the
 * installer. onStartCommand reads the fileUrl extra and passes it to downLoadAPK. That method
 * checks connectivity, the running-download flag and an empty URL, then deletes any earlier file
 * at the fixed target path and starts DownFileUtil. The callbacks set the isDowning flag on start
 * and stop the service on success or failure, installing the file on success.
 */
package com.raldeto.cps.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gznb.common.commonutils.DownFileUtil;
import com.gznb.common.commonutils.FileUtil;
import com.gznb.common.commonutils.NetWorkUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.util.Configuration;

import java.io.File;

/**
 * 下载文件的服务
 */
public class DownService extends Service {

    String fileUrl = "";
    /**
     * Set to true by the start callback, so a second start request made while a download runs only
     * shows a toast.
     */
    boolean isDowning = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so nothing is downloaded.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);
        fileUrl = intent.getStringExtra("fileUrl");
        downLoadAPK(fileUrl);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 下载文件
     */
    private void downLoadAPK(String fileUrl) {
        if (!NetWorkUtils.isNetConnected(this))
            ToastUitl.showShort(getString(R.string.no_net));
        else if (isDowning)
            ToastUitl.showShort("正在下载中，请勿重复点击...");
        else if (StringUtil.isEmpty(fileUrl))
            ToastUitl.showShort("下载链接不能为空");
        else {
            // The target name is fixed, so every download reuses the same file; an existing copy
            // is removed before the new download begins.
            String fileToPath = Configuration.getInstallDirectoryPath() + "tracePro.apk";
            //删除原来的文件
            if (FileUtil.fileIsExists(fileToPath))
                FileUtil.deleteFile(fileToPath);
            DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {

                @Override
                public void start() {
                    isDowning = true;
                    ToastUitl.showShort("正在为您下载最新版本，请稍后...");
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {


                }

                @Override
                public void onSuccess(File file) {
                    // installApk is given the application context rather than this service, so it
                    // does not depend on the service that stopSelf has just asked to stop.
                    DownService.this.stopSelf();
                    FileUtil.installApk(GameApplication.getAppContext(), file);
                }

                @Override
                public void onFailure(String errorStr) {
                    DownService.this.stopSelf();
                    ToastUitl.showShort("文件下载失败，请重新点击下载...");
                }
            });
        }
    }

    private void stop() {

        isDowning = false;
        stopSelf();

    }

}
