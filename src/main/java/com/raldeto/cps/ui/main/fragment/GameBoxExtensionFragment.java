/*
 * Shows a QR code for one of two share links and offers share, copy and save actions for it.
 * initView asks DataRequestUtil for a ShareInfo; when it arrives, the fragment stores it, picks
 * getRegUrl or getShareUrl according to the index mode, and renders that URL as a QR bitmap. The
 * two mode headers switch index, restyle themselves, and rebuild shareUrl and the QR code from the
 * stored ShareInfo. As a result, shareInfo, shareUrl, codeBitmap and index are the shared state
 * that the click handlers read.
 */
package com.raldeto.cps.ui.main.fragment;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseFragment;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.gznb.common.commonutils.ZXingUtils;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ShareInfo;
import com.raldeto.cps.interfaces.ShareInfoCallBack;
import com.raldeto.cps.ui.manager.contract.GameBoxExtensionContract;
import com.raldeto.cps.ui.manager.presenter.GameBoxExtensionPresenter;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.ShareSDKUtil;

/**
 * @包名: com.raldeto.cps.ui.main.fragment
 * @simple: 游戏盒子推广界面
 */
public class GameBoxExtensionFragment extends BaseFragment<GameBoxExtensionPresenter> implements GameBoxExtensionContract.View {

    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;

    @BindView(R.id.v_download)
    View v_download;
    @BindView(R.id.v_register)
    View v_register;

    //0-先注册，后下载  1-先下载，后注册
    int index = 0;


    /**
     * QR bitmap for the current shareUrl; it stays null until the first ShareInfo arrives, and
     * while it is null the save button does nothing.
     */
    Bitmap codeBitmap = null;

    /**
     * Null until the DataRequestUtil callback fires; while it is null, the four share buttons show
     * a toast instead of sharing.
     */
    ShareInfo shareInfo = null;

    /**
     * URL currently encoded in the QR code and used by the share and copy buttons; it is replaced
     * whenever the mode changes or ShareInfo arrives.
     */
    String shareUrl = "";


    public GameBoxExtensionFragment() {
        super();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gamebox_extension;
    }

    @Override
    protected void initView() {
        requestData();
    }

    private void requestData() {
        // The callback reads index at the moment the response arrives, so if the user has switched
        // to mode 1 before then, the QR code encodes getShareUrl rather than getRegUrl.
        DataRequestUtil.getInstance(mContext).getShareInfo("", new ShareInfoCallBack() {
            @Override
            public void getCallBack(ShareInfo shareInfos) {
                shareInfo = shareInfos;

                if (index == 0) {
                    shareUrl = shareInfo.getRegUrl();
                } else {
                    shareUrl = shareInfo.getShareUrl();
                }

                // Width and height both use DisplayUtil.dip2px(150f), so the QR image is square;
                // the bitmap is kept in codeBitmap for the save button.
                codeBitmap = ZXingUtils.createQRImage(shareUrl, DisplayUtil.dip2px(150f), DisplayUtil.dip2px(150f));
                img_qrcode.setImageBitmap(codeBitmap);

            }
        });

    }

    @OnClick({R.id.ll_qq, R.id.ll_wechat, R.id.ll_wechatCircle, R.id.ll_qqZone, R.id.ll_copy, R.id.tv_saveQrcode, R.id.rl_register, R.id.rl_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each share button needs shareInfo; without it, a toast appears and the switch breaks
            // early. With it, ShareSDKUtil.share gets a fixed integer per button (3, 2, 1 and 4,
            // in case order) plus shareInfo and the current shareUrl, so sharing follows the
            // selected mode.
            case R.id.ll_qq://qq
                if (shareInfo == null) {
                    ToastUitl.showShort("\u83b7\u53d6\u5206\u4eab\u4fe1\u606f\u5931\u8d25");
                    break;
                }
                ShareSDKUtil.share(mContext, 3, shareInfo, shareUrl);
                break;
            case R.id.ll_wechat://微信
                if (shareInfo == null) {
                    ToastUitl.showShort("\u83b7\u53d6\u5206\u4eab\u4fe1\u606f\u5931\u8d25");
                    break;
                }
                ShareSDKUtil.share(mContext, 2, shareInfo, shareUrl);
                break;
            case R.id.ll_wechatCircle://微信朋友圈
                if (shareInfo == null) {
                    ToastUitl.showShort("\u83b7\u53d6\u5206\u4eab\u4fe1\u606f\u5931\u8d25");
                    break;
                }
                ShareSDKUtil.share(mContext, 1, shareInfo, shareUrl);
                break;
            case R.id.ll_qqZone://qq空间
                if (shareInfo == null) {
                    ToastUitl.showShort("\u83b7\u53d6\u5206\u4eab\u4fe1\u606f\u5931\u8d25");
                    break;
                }
                ShareSDKUtil.share(mContext, 4, shareInfo, shareUrl);
                break;
            case R.id.ll_copy://复制
                // Copies whatever shareUrl holds without checking shareInfo, then confirms with a
                // toast.
                StringUtil.copyContent(mContext, shareUrl);
                showShortToast("\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
                break;
            case R.id.tv_saveQrcode://保存二维码图片
                // The file name is the current time in milliseconds as a string, so saves made at
                // different moments get different names.
                if (codeBitmap != null) {
                    ZXingUtils.saveBitmap(mContext, String.valueOf(System.currentTimeMillis()), codeBitmap);
                }
                break;

            // The styling changes only when switching from mode 1, but the URL and QR code are
            // rebuilt on every tap while shareInfo is present. Example: with index 0, tapping
            // again skips the style block and regenerates the QR code from getRegUrl.
            case R.id.rl_register:
                /*先注册，后下载*/
                if (index != 0) {
                    index = 0;
                    tv_register.setTextColor(getResources().getColor(R.color.tv_01));
                    tv_register.setTextSize(16);
                    v_register.setVisibility(View.VISIBLE);
                    tv_download.setTextColor(getResources().getColor(R.color.tv_02));
                    tv_download.setTextSize(14);
                    v_download.setVisibility(View.GONE);

                    SpannableString spanString = new SpannableString("\u5148\u6ce8\u518c\uff0c\u540e\u4e0b\u8f7d");
                    StyleSpan span = new StyleSpan(Typeface.BOLD);
                    spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_COMPOSING);
                    tv_register.setText(spanString);

                    SpannableString spanString01 = new SpannableString("\u5148\u4e0b\u8f7d\uff0c\u540e\u6ce8\u518c");
                    StyleSpan span01 = new StyleSpan(Typeface.NORMAL);
                    spanString01.setSpan(span01, 0, spanString01.length(), Spannable.SPAN_COMPOSING);
                    tv_download.setText(spanString01);

                }

                // Guarded because the ShareInfo request may not have returned yet; in that case
                // only index and the header styling change, and the callback later picks the URL
                // for the chosen mode.
                if (shareInfo != null) {
                    shareUrl = shareInfo.getRegUrl();
                    codeBitmap = ZXingUtils.createQRImage(shareUrl, DisplayUtil.dip2px(150f), DisplayUtil.dip2px(150f));
                    img_qrcode.setImageBitmap(codeBitmap);
                }

                break;
            // Mirror of rl_register: mode 1 makes the download header the selected one, with 16sp
            // text, tv_01 and a bold span, and encodes getShareUrl instead.
            case R.id.rl_download:
                /*先下载，后注册*/
                if (index != 1) {
                    index = 1;
                    tv_register.setTextColor(getResources().getColor(R.color.tv_02));
                    tv_register.setTextSize(14);
                    v_register.setVisibility(View.GONE);
                    tv_download.setTextColor(getResources().getColor(R.color.tv_01));
                    tv_download.setTextSize(16);
                    v_download.setVisibility(View.VISIBLE);

                    SpannableString spanString = new SpannableString("\u5148\u6ce8\u518c\uff0c\u540e\u4e0b\u8f7d");
                    StyleSpan span = new StyleSpan(Typeface.NORMAL);
                    spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_COMPOSING);
                    tv_register.setText(spanString);

                    SpannableString spanString01 = new SpannableString("\u5148\u4e0b\u8f7d\uff0c\u540e\u6ce8\u518c");
                    StyleSpan span01 = new StyleSpan(Typeface.BOLD);
                    spanString01.setSpan(span01, 0, spanString01.length(), Spannable.SPAN_COMPOSING);
                    tv_download.setText(spanString01);

                }

                // Same null guard as above; after it, the share, copy and save buttons all act on
                // the getShareUrl link and its new bitmap.
                if (shareInfo != null) {
                    shareUrl = shareInfo.getShareUrl();
                    codeBitmap = ZXingUtils.createQRImage(shareUrl, DisplayUtil.dip2px(150f), DisplayUtil.dip2px(150f));
                    img_qrcode.setImageBitmap(codeBitmap);
                }
                break;

        }
    }

}
