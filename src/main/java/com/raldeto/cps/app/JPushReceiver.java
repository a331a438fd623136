/*
 * Receives broadcasts from the JPush push SDK, logs each one with its extras, and routes the user
 * to a screen when a notification is tapped. onReceive branches on the intent action; only the
 * notification-opened branch does more than log. That branch parses the EXTRA JSON and sends users
 * without a stored user id to the login screen. Otherwise it chooses a screen by the JSON type
 * field, posting a comma-separated string on the default EventBus for types 1 to 5. Any exception
 * inside onReceive is caught and logged as a warning, which ends handling of that broadcast.
 */
package com.raldeto.cps.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.MessageListActivity;
import com.raldeto.cps.ui.manager.activity.NoticeDetailActivity;
import com.raldeto.cps.ui.manager.activity.RechargeDetailActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawDetailActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.util.DataUtil;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // An intent without extras gives a null bundle; printBundle then throws before any
            // branch runs, and the outer catch logs it.
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here, not stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                JSONObject json = null;
                try {
                    // A missing EXTRA becomes "{}" and unparseable text falls back to an empty
                    // object, so the optString calls below return "" instead of throwing.
                    json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", "{}"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    json = new JSONObject();
                }
                // optString yields "" for an absent type, which matches no case and reaches
                // default, opening the main screen.
                String type = json.optString("type");
                //用户如果未登录，则跳转到登录页
                if (StringUtil.isEmpty(DataUtil.getUserId(context))) {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver context is not an
                    // activity; CLEAR_TOP removes activities above an existing instance of the
                    // target.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else {
                    switch (type) {
                        /** 1消息盒子首页*/
                        case "1":
                            // The posted string has the form jpushMessageNum,<n>,<message id>,1,
                            // where n is 2 for types 1, 2, 4 and 5 and 1 for type 3; for id "57"
                            // this posts "jpushMessageNum,2,57,1".
                            EventBus.getDefault().post("jpushMessageNum,2," + json.optString("id") + ",1");
                            // Two activities are started in sequence: the main screen through its
                            // own startAction, then the message list.
                            RealMainActivity.startAction(context, false);
                            Intent i = new Intent(context, MessageListActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                            break;
                        /** 2充值消息详情*/
                        case "2":
                            EventBus.getDefault().post("jpushMessageNum,2," + json.optString("id") + ",1");
                            // fk carries the id of the record the detail screen shows, while id is
                            // the message id; both are added as extras on top of the copied
                            // bundle.
                            String rechargeId = json.optString("fk");
                            String msgId = json.optString("id");
                            Intent i2 = new Intent(context, RechargeDetailActivity.class);
                            i2.putExtras(bundle);
                            i2.putExtra("rechargeId", rechargeId);
                            i2.putExtra("msgId", msgId);
                            i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i2);
                            break;
                        /** 3消息通知详情*/
                        case "3":
                            EventBus.getDefault().post("jpushMessageNum,1," + json.optString("id") + ",1");
                            String noticeId = json.optString("fk");
                            Intent i3 = new Intent(context, NoticeDetailActivity.class);
                            i3.putExtras(bundle);
                            i3.putExtra("id", noticeId);
                            i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i3);
                            break;
                        /** 4兑换详情*/
                        case "4":
                            EventBus.getDefault().post("jpushMessageNum,2," + json.optString("id") + ",1");
                            String withdrawId = json.optString("fk");
                            String msgId2 = json.optString("id");
                            Intent i4 = new Intent(context, WithdrawDetailActivity.class);
                            i4.putExtras(bundle);
                            // Cases 4 and 5 open the same detail screen with the same extras,
                            // differing only in the type extra: "1" here and "3" in case 5.
                            i4.putExtra("rxtractId", withdrawId);
                            i4.putExtra("msgId", msgId2);
                            i4.putExtra("type", "1");
                            i4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i4);
                            break;
                        /** 5兑换详情*/
                        case "5":
                            EventBus.getDefault().post("jpushMessageNum,2," + json.optString("id") + ",1");
                            String rxtractId = json.optString("fk");
                            String msgId3 = json.optString("id");
                            Intent i5 = new Intent(context, WithdrawDetailActivity.class);
                            i5.putExtras(bundle);
                            i5.putExtra("rxtractId", rxtractId);
                            i5.putExtra("msgId", msgId3);
                            i5.putExtra("type", "3");
                            i5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i5);
                            break;

                        default:
                            Intent i6 = new Intent(context, RealMainActivity.class);
                            i6.putExtras(bundle);
                            i6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i6);
                            break;
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag defaults to false when the extra is absent and is only
                // logged.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.w(TAG, "Exception : " + e.toString());

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per extra. The notification id is read as an int
        // and the connection change as a boolean, so they print as those types. EXTRA is expanded
        // into one line per JSON key, e.g. EXTRA {"type":"2"} gives "\nkey:cn.jpush.android.EXTRA,
        // value: [type - 2]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA is logged and skipped, adding no text.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; lines already appended for other keys stay
                    // in the result.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
