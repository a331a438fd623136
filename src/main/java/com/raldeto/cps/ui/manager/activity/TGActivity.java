/*
 * Promotion screen with a QR code of a share link and buttons to share, copy or save it, for one
 * game or, when no game id is passed, in general. initView sets the title and hint from the intent
 * extras and requests the share info. The callback stores the link, the QR bitmap and the
 * ShareInfo, which the click handler later reads. Unlike the game-share screen, the callback here
 * fills no game icon or game name.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.gznb.common.commonutils.ZXingUtils;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ShareInfo;
import com.raldeto.cps.interfaces.ShareInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.ShareSDKUtil;

public class TGActivity extends BaseActivity {
    @BindView(R.id.wechatmoments_parent)
    LinearLayout wechatmomentsParent;
    @BindView(R.id.wechat_parent)
    LinearLayout wechatParent;
    @BindView(R.id.qq_monents_parent)
    LinearLayout qqMonentsParent;
    @BindView(R.id.qq_parent)
    LinearLayout qqParent;
    @BindView(R.id.copy_parent)
    LinearLayout copyParent;
    @BindView(R.id.tg_title)
    TextView tgTitle;
    @BindView(R.id.tggl_btn)
    Button tgglBtn;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.save_code_btn)
    Button saveCodeBtn;
    @BindView(R.id.tv_yiban)
    TextView tv_yiban;

    /**
     * Filled only by the share-info callback; it is encoded into the QR image and copied to the
     * clipboard by the copy button.
     */
    private String tgAppUrl = "";
    private String gameId = "";
    private String gameName = "";
    private String title = "";
    /**
     * Null until the callback creates the QR image; the save button checks it and does nothing
     * while it is null.
     */
    Bitmap codeBitmap = null;

    /**
     * Stays null until getShareInfo calls back, which is why each share case checks it before
     * calling ShareSDKUtil.
     */
    ShareInfo shareInfo=null;

    /**
     * NEW_TASK allows launching from a non-Activity context; CLEAR_TOP finishes activities above
     * an existing instance instead of stacking another one.
     */
    public static void startAction(Context mContext, String gameId,String gameName) {
        Intent intent = new Intent(mContext, TGActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_tg;
    }

    @Override
    public void initView() {

        // The box name is only the starting title. A non-empty gameId replaces it with gameName,
        // and showTitle substitutes a fixed default if it ends up empty.
        title = DataUtil.getCurrentUserInfo(mContext).getBox_name();
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");

        // For example, gameId "12" with gameName "X" gives title "X" and a hint mentioning X,
        // while an empty gameId keeps the box name and shows tg_hint.
        if (!TextUtils.isEmpty(gameId)) {
            title = gameName;
            tv_yiban.setText("请选择("+gameName+")推广方式，玩家通过分享链接下载该游戏，在游戏中注册并且付费后，您可以获得对应收益提成！");
        } else {
            tv_yiban.setText(getString(R.string.tg_hint));
        }

        showTitle(StringUtil.isEmpty(title) ? "哪吒游戏" : title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is made whether or not a game id was given, so gameId may be null or empty
        // here.
        DataRequestUtil.getInstance(mContext).getShareInfo(gameId, new ShareInfoCallBack() {
            @Override
            public void getCallBack(ShareInfo info) {
                tgAppUrl = info.getShareUrl();
                // Both sides are 150dp converted to pixels, giving a square code.
                codeBitmap = ZXingUtils.createQRImage(tgAppUrl, DisplayUtil.dip2px(150), DisplayUtil.dip2px(150));
                codeImg.setImageBitmap(codeBitmap);
                shareInfo=info;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.qq_parent, R.id.tggl_btn, R.id.wechat_parent, R.id.wechatmoments_parent,R.id.qq_monents_parent,R.id.copy_parent,R.id.save_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq_monents_parent:
                // break here exits the switch, so a missing ShareInfo only shows the toast.
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                // The four share cases differ only in the channel number handed to ShareSDKUtil.
                ShareSDKUtil.share(mContext, 4, shareInfo);
                break;
            case R.id.tggl_btn:
                startActivity(new Intent(mContext, TGGLWebViewActivity.class));
                break;
            case R.id.wechat_parent:
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                ShareSDKUtil.share(mContext, 2, shareInfo);
                break;
            case R.id.wechatmoments_parent:
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                ShareSDKUtil.share(mContext, 1, shareInfo);
                break;
            case R.id.qq_parent:
                if (shareInfo == null) {
                    ToastUitl.showShort("获取分享信息失败");
                    break;
                }
                ShareSDKUtil.share(mContext, 3, shareInfo);
                break;
            case R.id.copy_parent:
                // Copies the current tgAppUrl, whether or not the callback has already filled it.
                StringUtil.copyContent(mContext, tgAppUrl);
                showShortToast("已复制到粘贴板");
                break;
            case R.id.save_code_btn:
                if (codeBitmap != null) {
                    // Without a game name the bitmap is saved under a fixed name, which is then
                    // kept in gameName.
                    if (TextUtils.isEmpty(gameName)) {
                        gameName="tggame";
                    }
                    ZXingUtils.saveBitmap(mContext, gameName , codeBitmap);
                }
                break;
        }
    }
}
