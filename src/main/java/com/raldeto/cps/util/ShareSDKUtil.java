/*
 * Shares a web page through ShareSDK to one of four platforms chosen by an integer code, reporting
 * the outcome with short toasts. Each overload builds a ShareParams of type SHARE_WEBPAGE, fills
 * image, title and text from ShareInfo plus a link, looks up the matching Platform, attaches a
 * listener and starts the share. They differ only in where the link comes from: the first uses
 * ShareInfo's share URL, the second a separately passed url.
 */
package com.raldeto.cps.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.bean.ShareInfo;

import java.util.HashMap;

public class ShareSDKUtil {

    /**
     * Codes map as 1 WeChat Moments, 2 WeChat chat, 3 QQ, 4 QZone; the link is ShareInfo's share
     * URL.
     */
    public static void share(Context context, int sharetype,ShareInfo shareInfo) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);  //设置分享类型
        Platform platform = null;
        // Callers must pass 1 to 4, because the listener and share calls below use platform
        // directly and it stays null for any other code.
        switch (sharetype) {
            case 1:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                // The WeChat targets take the link through setUrl.
                sp.setUrl(shareInfo.getShareUrl());
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case 2:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                sp.setUrl(shareInfo.getShareUrl());
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case 3:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                // QQ takes the link as the title's hyperlink rather than through setUrl.
                sp.setTitleUrl(shareInfo.getShareUrl());
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case 4:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                sp.setTitleUrl(shareInfo.getShareUrl()); // 标题的超链接
                // QZone gets the link both as the title hyperlink and as the site URL.
                sp.setSiteUrl(shareInfo.getShareUrl());
                platform = ShareSDK.getPlatform(QZone.NAME);

                break;
        }

        // The listener is attached before share() so callbacks from this request reach it; the
        // toasts read share succeeded, share failed with the throwable's message, and share
        // cancelled.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUitl.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUitl.showShort("分享失败," + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUitl.showShort("分享取消");
            }
        });

        platform.share(sp);

    }


    /**
     * Same mapping and toasts as the overload above, but the link is the url argument, letting a
     * caller share a link other than ShareInfo's own.
     */
    public static void share(Context context, int sharetype,ShareInfo shareInfo,String url) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);  //设置分享类型
        Platform platform = null;
        switch (sharetype) {
            case 1:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                sp.setUrl(url);
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case 2:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                sp.setUrl(url);
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case 3:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                sp.setTitleUrl(url);
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case 4:
                sp.setImageUrl(shareInfo.getImgUrl());
                sp.setTitle(shareInfo.getTitle());
                sp.setText(shareInfo.getContent());
                sp.setTitleUrl(url); // 标题的超链接
                sp.setSiteUrl(url);
                // Unlike the first overload, QZone here also receives the link through setUrl.
                sp.setUrl(url);
                platform = ShareSDK.getPlatform(QZone.NAME);

                break;
        }

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUitl.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUitl.showShort("分享失败," + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUitl.showShort("分享取消");
            }
        });

        platform.share(sp);

    }

}
