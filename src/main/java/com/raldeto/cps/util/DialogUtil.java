/*
 * Builds and shows the app's modal dialogs and wheel pickers, each a static method that inflates a
 * layout into a DialogPlus, wires its buttons and reports the user's choice through a callback
 * interface. Each DialogPlus method returns null without showing anything when the context is
 * null; otherwise it shows the dialog before returning it, so callers can dismiss it later. The
 * verification-code dialog shares a static handler, countdown counter and target TextView, so only
 * one countdown runs at a time. The notice dialog reports the click to the server first and then,
 * in that callback, decodes the button URL into a route and an id and opens the matching screen.
 */
package com.raldeto.cps.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.gznb.common.commonutils.ImageLoaderUtils;
import com.gznb.common.commonutils.KeyBordUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AccountTypeInfo;
import com.raldeto.cps.bean.CodeInfo;
import com.raldeto.cps.bean.CodeInfoPicker;
import com.raldeto.cps.bean.SelectTypeInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.VersionInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.AccountTypeInfoCallBack;
import com.raldeto.cps.interfaces.CommCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.SelectTypeCallBack;
import com.raldeto.cps.interfaces.StringCallBack;
import com.raldeto.cps.ui.main.activity.MainActivity;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.GameDetailActivity;
import com.raldeto.cps.ui.manager.activity.MessageListActivity;
import com.raldeto.cps.ui.manager.activity.NoticeDetailActivity;
import com.raldeto.cps.ui.manager.activity.PayWebActivity;
import com.raldeto.cps.ui.manager.activity.RechargeDetailActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawDetailActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless helpers apart from the countdown fields used by showPayView and the mContext field
 * read by showNoticeView.
 */
public class DialogUtil {

    /**
     * Two-button confirm dialog; only the confirm button runs the callback, while cancel and
     * tapping outside (the dialog is cancelable) just close it.
     */
    public static DialogPlus showEnsureDialogView(Context context, String tipsTitle, String tipsContent, final CommonCallBack commonCallBack) {
        DialogPlus dialogPlus = null;
        // A null context yields a null return, so callers that keep the returned dialog must
        // handle null.
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_ensure_view))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View view = dialogPlus.getHolderView();
        final TextView title_text = (TextView) view.findViewById(R.id.title_text);
        final TextView content_text = (TextView) view.findViewById(R.id.content_text);
        final Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        final Button ensure_btn = (Button) view.findViewById(R.id.ok_btn);
        title_text.setText(tipsTitle);
        content_text.setText(tipsContent);
        // The listeners need an effectively final reference, and dialogPlus itself is reassigned
        // after its null initialisation, so it cannot be captured directly.
        final DialogPlus finalDialogPlus = dialogPlus;
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog will not stack it on top of this one.
                finalDialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * Bottom wheel picker over SelectTypeInfo items; the wheel shows each item's content text, and
     * confirming returns the whole object at the selected index.
     */
    public static DialogPlus showListDialogView(Context context, final List<SelectTypeInfo> dataList, final SelectTypeCallBack commonCallBack) {
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(R.color.transparent)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View view = dialogPlus.getHolderView();
        TextView cancel_text = (TextView) view.findViewById(R.id.cancel_text);
        TextView ensure_text = (TextView) view.findViewById(R.id.ensure_text);
        final WheelView numPicker = (WheelView) view.findViewById(R.id.picker_view);
        // The wheel's labels are built in the same order as dataList, so a wheel index maps
        // straight back to the matching dataList entry.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            list.add(dataList.get(i).getContent());
        }
        // The wheel starts on the first entry and does not wrap, so its index always stays between
        // 0 and size minus 1.
        numPicker.setCurrentItem(0);
        numPicker.setCyclic(false);
        numPicker.setAdapter(new ArrayWheelAdapter(list));
        final DialogPlus finalDialogPlus = dialogPlus;
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
                // With an empty dataList the current item is 0 and get(0) throws
                // IndexOutOfBoundsException, so callers should pass at least one entry.
                commonCallBack.getCallBack(dataList.get(numPicker.getCurrentItem()));
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 新版本提示
     *
     * @param context
     * @param versionInfo
     * @param commonCallBack
     * @return
     */
    public static DialogPlus showUpdateAppView(Context context, final VersionInfo versionInfo, final CommonCallBack commonCallBack) {
        // The dialog can be closed by back or outside taps only when getForce() is not 1; when it
        // is 1, the single button is the only way out, and it always runs the callback.
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_update_app))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(versionInfo.getForce() == 1 ? false : true)
                .create();
        View view = dialogPlus.getHolderView();
        final TextView content_text = (TextView) view.findViewById(R.id.content_text);
        final Button ensure_btn = (Button) view.findViewById(R.id.ensure_btn);
        // An empty description is replaced by a fixed placeholder text, so the dialog never shows
        // a blank body.
        content_text.setText(StringUtil.isEmpty(versionInfo.getDescription()) ? "暂无更新内容" : versionInfo.getDescription());
        final DialogPlus finalDialogPlus = dialogPlus;
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }


    /**
     * 输入筛选
     *
     * @param context
     * @param titleContent
     * @param hintContent
     * @param commonCallBack
     * @return
     */
    public static DialogPlus showInputView(Context context, String titleContent, String hintContent, final StringCallBack commonCallBack) {
        // Single-line text input dialog; the value passed back is trimmed and may be an empty
        // string, since no emptiness check is made here.
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_input_view))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View view = dialogPlus.getHolderView();
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        final EditText content_text = (EditText) view.findViewById(R.id.content_text);
        final Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        final Button ensure_btn = (Button) view.findViewById(R.id.ok_btn);
        title_text.setText(titleContent);
        content_text.setHint(hintContent);
        final DialogPlus finalDialogPlus = dialogPlus;
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismissing so the value comes from the still-attached
                // EditText.
                String content = content_text.getText().toString().trim();
                finalDialogPlus.dismiss();
                commonCallBack.getCallBack(content);
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * Amount editor that steps the value shown in content_text by 100 with the minus and plus
     * images and returns the text when confirmed.
     */
    public static DialogPlus showAmountView(Context context, String titleContent, String defaultValue, final StringCallBack commonCallBack) {
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_amount_view))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View view = dialogPlus.getHolderView();
        final TextView title_text = (TextView) view.findViewById(R.id.title_text);
        final ImageView jianhao = (ImageView) view.findViewById(R.id.jian_img);
        final ImageView jiahao = (ImageView) view.findViewById(R.id.jia_img);
        final TextView content_text = (TextView) view.findViewById(R.id.content_text);
        final Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        final Button ensure_btn = (Button) view.findViewById(R.id.ok_btn);
        title_text.setText(titleContent);
        content_text.setText(defaultValue);
        jianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus: the text is parsed as a float and truncated to int, then lowered by 100
                // but never below 0; for example "250.7" becomes 250 and then "150", while "80"
                // becomes "0".
                int currentData = 0;
                try {
                    currentData = (int) Float.parseFloat(content_text.getText().toString().trim());
                    // Any value of 100 or less drops to 0 instead of going negative.
                    if ((currentData - 100) <= 0) {
                        currentData = 0;
                    } else {
                        currentData -= 100;
                    }
                } catch (Exception e) {
                    // Unparseable text resets the field to "0"; the finally block writes the
                    // result back in every case.
                    currentData = 0;
                } finally {
                    content_text.setText("" + currentData);
                }
            }
        });
        jiahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentData = 0;
                try {
                    // Plus: "250.7" is truncated to 250 and shown as "350"; there is no upper
                    // limit.
                    currentData = (int) Float.parseFloat(content_text.getText().toString().trim()) + 100;
                } catch (Exception e) {
                    // If parsing fails, currentData is still 0, so the field becomes "100".
                    currentData += 100;
                } finally {
                    content_text.setText("" + currentData);
                }
            }
        });
        final DialogPlus finalDialogPlus = dialogPlus;
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = content_text.getText().toString().trim();
                // Only an empty field or the literal text "0" is refused with a toast, and the
                // dialog stays open; other spellings such as "0.0" pass this check.
                if (StringUtil.isEmpty(content) || "0".equals(content)) {
                    com.gznb.common.commonutils.ToastUitl.showShort("充值上限提醒金额不能为零");
                    return;
                }
                finalDialogPlus.dismiss();
                commonCallBack.getCallBack(content);
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }


    /**
     * Same bottom wheel picker as showListDialogView, but it lists AccountTypeInfo.ListBean names
     * and returns the selected ListBean.
     */
    public static DialogPlus showAccountListDialogView(Context context, final List<AccountTypeInfo.ListBean> productInfoList, final AccountTypeInfoCallBack commonCallBack) {
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(R.color.transparent)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View view = dialogPlus.getHolderView();
        final TextView cancel_text = (TextView) view.findViewById(R.id.cancel_text);
        final TextView ensure_text = (TextView) view.findViewById(R.id.ensure_text);
        final WheelView numPicker = (WheelView) view.findViewById(R.id.picker_view);
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < productInfoList.size(); i++) {
            dataList.add(productInfoList.get(i).getName());
        }
        numPicker.setCurrentItem(0);
        numPicker.setCyclic(false);
        numPicker.setAdapter(new ArrayWheelAdapter(dataList));
        final DialogPlus finalDialogPlus = dialogPlus;
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
                // The wheel index maps to productInfoList because the name list was filled in the
                // same order; an empty list makes get(0) throw.
                commonCallBack.getCallBack(productInfoList.get(numPicker.getCurrentItem()));
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * Shared handler that schedules countdown ticks; it is static, so every pay dialog uses the
     * same queue.
     */
    static final Handler handler = new Handler() {
    };
    /**
     * TextView currently showing the countdown; showPayView sets it when a code is sent and clears
     * it when its dialog closes.
     */
    static TextView sendCodeText;

    /**
     * Seconds left in the countdown; it is reset to 60 whenever a code is sent successfully.
     */
    static int min = 60;

    /**
     * Countdown tick: each run lowers min by one, shows it with an "s" suffix, keeps the label
     * disabled and schedules itself again one second later. Starting from 60, the first direct
     * call shows "59s", the label reaches "0s" about 59 seconds later, and the next tick restores
     * the send-code text and re-enables it, about 60 seconds in total.
     */
    static Runnable timeRunnable = new Runnable() {
        public void run() {
            try {
                // While min is above 0 the tick keeps rescheduling itself; once it reaches 0 no
                // further tick is posted, which ends the loop.
                if (min > 0) {
                    min--;
                    sendCodeText.setEnabled(false);
                    sendCodeText.setText(min + "s");
                    handler.postDelayed(timeRunnable, 1000);
                } else {
                    // The label goes back to its idle text and becomes clickable again, allowing
                    // another code request.
                    sendCodeText.setText("发送验证码");
                    sendCodeText.setEnabled(true);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Read by the notice dialog's button handlers as the context for DataRequestUtil; no method
     * here assigns it.
     */
    private static Context mContext;

    /**
     * Verification-code dialog for the given mobile number: the user requests a code, types it,
     * and on confirm the trimmed code is passed to the callback. Neither back nor outside taps
     * close it, so cancel and confirm are the only exits, and both stop the shared countdown.
     */
    public static DialogPlus showPayView(final Context context, final String mobile, final StringCallBack commonCallBack) {
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_pay))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View view = dialogPlus.getHolderView();
        final TextView cancel_text = (TextView) view.findViewById(R.id.cancel_text);
        final TextView ensure_text = (TextView) view.findViewById(R.id.ensure_text);
        final TextView hint_text = (TextView) view.findViewById(R.id.hint_text);
        final EditText code_edit = (EditText) view.findViewById(R.id.code_edit);
        final TextView get_code_text = (TextView) view.findViewById(R.id.get_code_text);
        get_code_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a code for the mobile number with the "extract" type; the countdown starts
                // only in the success callback, so a failed request leaves the label clickable.
                DataRequestUtil.getInstance(context).sendVerifyCode(mobile, "extract", new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        KeyBordUtil.showSoftKeyboard(code_edit);
                        ToastUitl.showShort("验证码发送成功！");
                        // The countdown is bound to this dialog's label and restarted from 60;
                        // timeRunnable is run directly, so the first tick happens at once and
                        // later ticks come from the handler.
                        sendCodeText = get_code_text;
                        min = 60;
                        timeRunnable.run();
                    }
                });
            }
        });
        // The pay_hint string resource is a format pattern whose placeholder receives the mobile
        // number.
        hint_text.setText(String.format(context.getResources().getString(R.string.pay_hint), mobile));
        final DialogPlus finalDialogPlus = dialogPlus;
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialogPlus.dismiss();
                // Pending ticks are removed and the label reference cleared, so the countdown
                // stops and no longer holds this dialog's view.
                handler.removeCallbacks(timeRunnable);
                sendCodeText = null;
            }
        });
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is refused with a toast and the dialog stays open, leaving the
                // countdown running.
                String code = code_edit.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    com.gznb.common.commonutils.ToastUitl.showShort("验证码不能为空");
                    return;
                }
                finalDialogPlus.dismiss();
                // Closing follows the same order as cancel: stop the ticks, drop the label, then
                // hand the code to the callback.
                handler.removeCallbacks(timeRunnable);
                sendCodeText = null;
                commonCallBack.getCallBack(code);
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * Builds a styled CodeInfoPicker over the given CodeInfo list and returns it without showing
     * it; the caller must call show itself.
     */
    public static CodeInfoPicker getCodeInfoPicker(Activity activity, List<CodeInfo> item, CodeInfoPicker.OnCodeInfoPickListener onCodeInfoPickListener) {
        final CodeInfoPicker picker = new CodeInfoPicker(activity, item);
        picker.setCancelTextColor(Color.parseColor("#0EBF9C"));// 此处关于PickerView的颜色设置可根据喜好改动~
        picker.setSubmitTextColor(Color.parseColor("#0EBF9C"));
        picker.setTopLineVisible(false);
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        picker.setDividerColor(Color.parseColor("#F0f0f0"));
        picker.setTextColor(Color.parseColor("#353535"), 0xFF999999);
        // The first item is preselected and wrapping is off, so scrolling stops at both ends of
        // the list.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setLineSpaceMultiplier(3);
        // The listener receives the user's selection when the picker's submit button is used.
        picker.setOnOptionPickListener(onCodeInfoPickListener);
        return picker;
    }

    /**
     * 通用选择器
     *
     * @param activity
     * @param item
     * @param listener
     */
    public static void optionPickere(final Activity activity, String[] item, OptionPicker.OnOptionPickListener listener) {
        // Same styling as getCodeInfoPicker, but for a plain String array, and the picker is shown
        // immediately; nothing is returned.
        final OptionPicker picker = new OptionPicker(activity, item);
        picker.setCancelTextColor(Color.parseColor("#0EBF9C"));// 此处关于PickerView的颜色设置可根据喜好改动~
        picker.setSubmitTextColor(Color.parseColor("#0EBF9C"));
        picker.setTopLineVisible(false);
        picker.setTopBackgroundColor(Color.parseColor("#f7f7f7"));
        picker.setDividerColor(Color.rgb(205, 205, 205));
        picker.setTextColor(Color.parseColor("#000000"), 0xFF999999);
        picker.setTextSize(16);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setLineSpaceMultiplier(3);
        picker.setOnOptionPickListener(listener);
        // show() is called only after the listener is set, so a submit can never reach a picker
        // without one.
        picker.show();
    }

    /**
     * 弹出新公告
     *
     * @param context
     * @param noticeInfo
     * @return
     */
    public static DialogPlus showNoticeView(Context context, final WithdrawDetailInfo noticeInfo) {
        // Shows a server-sent alert either as a text card or as an image card, chosen by
        // getAlert().getType(). Either button first reports the alert id through operateAlert, and
        // only in that callback does it dismiss the dialog and route the user. Neither back nor
        // outside taps close it, so the server call is the only way out.
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_notice))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View view = dialogPlus.getHolderView();
        final RelativeLayout text_parent = (RelativeLayout) view.findViewById(R.id.text_parent);
        final LinearLayout image_parent = (LinearLayout) view.findViewById(R.id.image_parent);
        final TextView title_text = (TextView) view.findViewById(R.id.title_text);
        final TextView content_text = (TextView) view.findViewById(R.id.content_text);
        final Button ensure_btn = (Button) view.findViewById(R.id.ensure_btn);
        final Button ensure_btn1 = (Button) view.findViewById(R.id.ensure_btn1);
        final ImageView pic_image = (ImageView) view.findViewById(R.id.pic_image);
        // Only "text" and "img" are handled; any other type leaves both containers at their layout
        // defaults and sets no button label. Both branches read the first entry of getBtns(), so
        // the alert needs at least one button.
        if (noticeInfo.getAlert().getType().equals("text")) {
            image_parent.setVisibility(View.GONE);
            text_parent.setVisibility(View.VISIBLE);
            title_text.setText(noticeInfo.getAlert().getTitle());
            content_text.setText(noticeInfo.getAlert().getText());
            ensure_btn.setText(noticeInfo.getAlert().getBtns().get(0).getText());
        } else if (noticeInfo.getAlert().getType().equals("img")) {
            image_parent.setVisibility(View.VISIBLE);
            text_parent.setVisibility(View.GONE);
            ensure_btn1.setText(noticeInfo.getAlert().getBtns().get(0).getText());
            ImageLoaderUtils.displayCorners(context, pic_image, noticeInfo.getAlert().getImg(), R.mipmap.banner_photo);
        }
        // ensure_btn1 is the button on the image card; ensure_btn belongs to the text card.
        final DialogPlus finalDialogPlus = dialogPlus;
        ensure_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal and navigation wait for the operateAlert response, so the dialog stays
                // visible while that request is in flight.
                DataRequestUtil.getInstance(mContext).operateAlert(noticeInfo.getAlert().getId(), new StringCallBack() {
                    @Override
                    public void getCallBack(String content) {
                        // The button URL is percent-decoded as UTF-8 before parsing; if decoding
                        // throws, route1 stays empty and routing falls to the default branch.
                        finalDialogPlus.dismiss();
                        String route1 = "";
                        try {
                            route1 = URLDecoder.decode(noticeInfo.getAlert().getBtns().get(0).getUrl(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String route = "";
                        String id = "";
                        // A full web address becomes the "outer_web" route with the whole address
                        // as the id; otherwise a value without "?" is taken as the route itself,
                        // for example "notice".
                        if (DialogUtil.isHttpUrl(route1)) {
                            route = "outer_web";
                            id = route1;
                        } else if (route1.indexOf("?") < 0) {
                            route = route1;
                        } else {
                            // The route is the part before the first "?". For "game?id=12" the
                            // route is "game" and the id is "12"; for "browser?url=x" the id is
                            // "x". If "?id=" is missing, indexOf gives -1, so the id becomes
                            // everything from index 3 onward.
                            route = route1.substring(0, route1.indexOf("?"));
                            if ("browser".equals(route)) {
                                id = route1.substring(route1.indexOf("?url=") + 5);
                            } else {
                                id = route1.substring(route1.indexOf("?id=") + 4);
                            }
                        }

                        // Users with no stored user id are sent to login whatever the route, and
                        // the target screen is not opened afterwards.
                        if (StringUtil.isEmpty(DataUtil.getUserId(context))) {
                            Intent i = new Intent(context, LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else {
                            // Each case maps a route to one screen and passes the parsed id as
                            // that screen's extra; "Consign" and "withdraw" open the same detail
                            // screen with type "3" and "1".
                            switch (route) {
                                case "game":
                                    GameDetailActivity.startAction(context, id, "", null);
                                    break;
                                case "notice": {
                                    // On this image button the "notice" route opens
                                    // RealMainActivity before the message list, whereas the text
                                    // button uses MainActivity.
                                    RealMainActivity.startAction(context, false);
                                    Intent i = new Intent(context, MessageListActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "charge": {
                                    Intent i = new Intent(context, RechargeDetailActivity.class);
                                    i.putExtra("rechargeId", id);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "Consign": {
                                    Intent i = new Intent(context, WithdrawDetailActivity.class);
                                    i.putExtra("rxtractId", id);
                                    i.putExtra("type", "3");
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "withdraw": {
                                    Intent i = new Intent(context, WithdrawDetailActivity.class);
                                    i.putExtra("rxtractId", id);
                                    i.putExtra("type", "1");
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }

                                case "outer_web":
                                    // External addresses open in the in-app web screen with mode
                                    // 2.
                                    PayWebActivity.startAction(context, id, 2);
                                    break;
                                case "announce": {
                                    Intent i = new Intent(context, NoticeDetailActivity.class);
                                    i.putExtra("id", id);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                // The "browser" route hands the id to the system as a VIEW intent,
                                // so it must parse as a URI that some installed app can open.
                                case "browser": {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(id);
                                    intent.setData(content_url);
                                    context.startActivity(intent);
                                    break;
                                }
                                // Any unknown route, including the empty route left by a failed
                                // decode, opens RealMainActivity with the same flags as the other
                                // screens.
                                default: {
                                    Intent i = new Intent(context, RealMainActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        });
        // The text card's button runs the same report, decode and route steps as the image button,
        // differing only in the "notice" and default branches.
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the image button, nothing happens on screen until operateAlert returns.
                DataRequestUtil.getInstance(mContext).operateAlert(noticeInfo.getAlert().getId(), new StringCallBack() {
                    @Override
                    public void getCallBack(String content) {
                        finalDialogPlus.dismiss();
                        String route1 = "";
                        try {
                            route1 = URLDecoder.decode(noticeInfo.getAlert().getBtns().get(0).getUrl(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String route = "";
                        String id = "";
                        if (DialogUtil.isHttpUrl(route1)) {
                            route = "outer_web";
                            id = route1;
                        } else if (route1.indexOf("?") < 0) {
                            route = route1;
                        } else {
                            route = route1.substring(0, route1.indexOf("?"));
                            if ("browser".equals(route)) {
                                id = route1.substring(route1.indexOf("?url=") + 5);
                            } else {
                                id = route1.substring(route1.indexOf("?id=") + 4);
                            }
                        }

                        if (StringUtil.isEmpty(DataUtil.getUserId(context))) {
                            Intent i = new Intent(context, LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else {
                            switch (route) {
                                case "game":
                                    GameDetailActivity.startAction(context, id, "", null);
                                    break;
                                case "notice": {
                                    // The text button opens MainActivity before the message list.
                                    MainActivity.startAction(context, false);
                                    Intent i = new Intent(context, MessageListActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "charge": {
                                    Intent i = new Intent(context, RechargeDetailActivity.class);
                                    i.putExtra("rechargeId", id);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "Consign": {
                                    Intent i = new Intent(context, WithdrawDetailActivity.class);
                                    i.putExtra("rxtractId", id);
                                    i.putExtra("type", "3");
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "withdraw": {
                                    Intent i = new Intent(context, WithdrawDetailActivity.class);
                                    i.putExtra("rxtractId", id);
                                    i.putExtra("type", "1");
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "outer_web":
                                    PayWebActivity.startAction(context, id, 2);
                                    break;
                                case "announce": {
                                    Intent i = new Intent(context, NoticeDetailActivity.class);
                                    i.putExtra("id", id);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                    break;
                                }
                                case "browser": {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(id);
                                    intent.setData(content_url);
                                    context.startActivity(intent);
                                    break;
                                }
                                default:
                                    // Unknown routes only dismiss here; the dialog was already
                                    // dismissed at the top of this callback, so no screen is
                                    // opened.
                                    finalDialogPlus.dismiss();
                                    break;
                            }
                        }
                    }
                });
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 判断字符串是否是url
     *
     * @return
     */
    public static boolean isHttpUrl(String urls) {
        boolean isurl = false;
        // The "." after each prefix is unescaped, so any single character is accepted there.
        String regex = "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        Pattern pat = Pattern.compile(regex.trim());
        // matches() needs the entire string to fit, not just a prefix; trim() means a null
        // argument throws.
        Matcher mat = pat.matcher(urls.trim());
        isurl = mat.matches();
        if (isurl) {
            isurl = true;
        }
        return isurl;
    }


    /**
     * Shows the stored Android and iOS QQ group keys for editing and copying; confirming with both
     * fields filled passes them to the callback joined into one string.
     */
    public static DialogPlus settingQQGroupKey(final Context context, UserInfo userInfo, final CommCallBack commCallBack) {
        DialogPlus dialogPlus = null;
        if (context == null) {
            return dialogPlus;
        }
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_setting_qqgroup_key))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View view = dialogPlus.getHolderView();
        final EditText et_android = (EditText) view.findViewById(R.id.et_android);
        final EditText et_ios = (EditText) view.findViewById(R.id.et_ios);
        final TextView tv_androidCopy = (TextView) view.findViewById(R.id.tv_androidCopy);
        final TextView tv_iosCopy = (TextView) view.findViewById(R.id.tv_iosCopy);
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // The fields are prefilled from userInfo, so confirming without edits sends the current
        // values back.
        et_android.setText(userInfo.getAndroid_qq_group_key());
        et_ios.setText(userInfo.getIos_qq_group_key());
        tv_androidCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy does nothing for an empty field, so neither the clipboard nor the toast is
                // touched.
                if (et_android.getText().toString().length() > 0) {
                    StringUtil.copyContent(context, et_android.getText().toString());
                    ToastUitl.showShort("已复制");
                }
            }
        });
        tv_iosCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_ios.getText().toString().length() > 0) {
                    StringUtil.copyContent(context, et_ios.getText().toString());
                    ToastUitl.showShort("已复制");
                }
            }
        });
        final DialogPlus finalDialogPlus = dialogPlus;
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialogPlus.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String androidStr = et_android.getText().toString();
                String iosStr = et_ios.getText().toString();
                // Android is checked before iOS, so when both are empty only the Android prompt is
                // shown; the dialog stays open until both have text.
                if (StringUtil.isEmpty(androidStr)) {
                    ToastUitl.showShort("请输入Android代码的key");
                } else if (StringUtil.isEmpty(iosStr)) {
                    ToastUitl.showShort("请输入IOS代码的key");
                } else {
                    // Both keys are sent as a single string with " --- " between them; "abc" and
                    // "xyz" become "abc --- xyz". The callback runs before the dialog is
                    // dismissed.
                    commCallBack.getCallBack(androidStr + " --- " + iosStr);
                    finalDialogPlus.dismiss();
                }
            }
        });

        dialogPlus.show();
        return dialogPlus;
    }

}
