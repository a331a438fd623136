/*
 * Shows a promotion screen for one game, or for the app in general when no game id is passed, with
 * a QR code of the share link and buttons that share, copy or save it. initView fills the title
 * and hint text from the intent extras, then asks DataRequestUtil for the share info. The callback
 * stores the link, the QR bitmap and the ShareInfo in fields that onViewClicked later reads. Share
 * buttons refuse to act until that callback has stored a ShareInfo.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.ImageLoaderUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.gznb.common.commonutils.ZXingUtils;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ShareInfo;
import com.raldeto.cps.interfaces.ShareInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.ShareSDKUtil;

public class ShareGameActivity extends BaseActivity {
    @BindView(R.id.img_gameIcon)
    ImageView img_gameIcon;
    @BindView(R.id.tv_gameName)
    TextView tv_gameName;
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Share link from the server, set only in the share-info callback; it is both the QR payload
     * and what the copy button puts on the clipboard.
     */
    private String tgAppUrl = "";
    private String gameId = "";
    private String gameName = "";
    private String title = "";
    /**
     * Stays null until the callback builds the QR image, so saving does nothing before then.
     */
    Bitmap codeBitmap = null;

    /**
     * Null until the share-info callback runs; every share button checks it and shows a failure
     * toast while it is still null.
     */
    ShareInfo shareInfo=null;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context, and CLEAR_TOP
     * reuses an existing instance in the task by finishing whatever sits above it.
     */
    public static void startAction(Context mContext, String gameId,String gameName) {
        Intent intent = new Intent(mContext, ShareGameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_share_game;
    }

    @Override
    public void initView() {

        // The title falls back in stages: the user's box name, replaced by gameName when a game id
        // was given, then a fixed default in showTitle if the result is empty.
        title = DataUtil.getCurrentUserInfo(mContext).getBox_name();
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");

        // With a game id, both the title and the hint name the game; without one, the generic
        // tg_hint string is shown and the box name stays as the title.
        if (!TextUtils.isEmpty(gameId)) {
            title = gameName;
            tv_content.setText("请选择("+gameName+")推广方式，玩家通过分享链接下载App，在任意游戏中注册并且付费后，您均可以获得对应收益提成！");
        } else {
            tv_content.setText(getString(R.string.tg_hint));
        }

        showTitle(StringUtil.isEmpty(title) ? "哪吒游戏" : title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // gameId is passed as read from the intent, so with no game extra the request carries
        // null.
        DataRequestUtil.getInstance(mContext).getShareInfo(gameId, new ShareInfoCallBack() {
            @Override
            public void getCallBack(ShareInfo info) {
                tgAppUrl = info.getShareUrl();
                // Encodes the share link into a square QR bitmap 150dp on each side, converted to
                // pixels for this screen's density.
                codeBitmap = ZXingUtils.createQRImage(tgAppUrl, DisplayUtil.dip2px(150), DisplayUtil.dip2px(150));
                img_qrcode.setImageBitmap(codeBitmap);
                shareInfo=info;
                ImageLoaderUtils.displayCorners(mContext, img_gameIcon, info.getLogo(), R.drawable.game_icon_default);
                tv_gameName.setText(info.getTitle());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_qq, R.id.ll_wechatCircle, R.id.ll_wechat, R.id.btn_extension,R.id.ll_qqZone,R.id.ll_copy,R.id.tv_saveQrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qqZone:
                // The break inside the if leaves the whole switch, so the share call below is
                // skipped.
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                // Each share button passes a different channel number to ShareSDKUtil together
                // with the same ShareInfo.
                ShareSDKUtil.share(mContext, 4, shareInfo);
                break;
            case R.id.btn_extension:
                startActivity(new Intent(mContext, TGGLWebViewActivity.class));
                break;
            case R.id.ll_wechat:
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                ShareSDKUtil.share(mContext, 2, shareInfo);
                break;
            case R.id.ll_wechatCircle:
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                ShareSDKUtil.share(mContext, 1, shareInfo);
                break;
            case R.id.ll_qq:
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                ShareSDKUtil.share(mContext, 3, shareInfo);
                break;
            case R.id.ll_copy:
                // Copies tgAppUrl as it stands, with no check that the share-info callback has
                // run.
                StringUtil.copyContent(mContext, tgAppUrl);
                showShortToast("已复制到粘贴板");
                break;
            case R.id.tv_saveQrcode:
                if (codeBitmap != null) {
                    // An empty game name is replaced with a fixed name before saving, and that
                    // replacement stays in gameName for later saves.
                    if (TextUtils.isEmpty(gameName)) {
                        gameName="tggame";
                    }
                    ZXingUtils.saveBitmap(mContext, gameName , codeBitmap);
                }
                break;
        }
    }
}
