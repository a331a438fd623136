/*
 * Wraps each backend call the app makes behind one method that builds a JSON request body, sends
 * it through the Api service (or GameApi for game detail), and hands the parsed reply to a
 * caller-supplied callback. Every method follows the same path: fill a JSONObject, turn it into an
 * OkHttp RequestBody with a JSON media type, then register the resulting Rx Observable with an
 * RxSubscriber on the shared static RxManager. The singleton, the Context and the RxManager are
 * static fields that getInstance sets. The two static methods read those fields too, so
 * getInstance must have run at least once before any request is sent. Most error handlers are
 * empty, so callbacks fire only on success unless a method says otherwise.
 */
package com.raldeto.cps.util;

import android.content.Context;
import android.util.Log;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.baserx.RxManager;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.security.Md5Security;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.GameApi;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.AccountTypeInfo;
import com.raldeto.cps.bean.AttributionQueryInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.ConfigInfo;
import com.raldeto.cps.bean.GameDetailInfo;
import com.raldeto.cps.bean.MessageNumInfo;
import com.raldeto.cps.bean.MessageTypeInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeDetailInfo;
import com.raldeto.cps.bean.RegisterDetailInfo;
import com.raldeto.cps.bean.ShareInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.VersionInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.AccountTypeListCallBack;
import com.raldeto.cps.interfaces.CommCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.ConfigCallBack;
import com.raldeto.cps.interfaces.GameInfoCallBack;
import com.raldeto.cps.interfaces.MessageNumCallBack;
import com.raldeto.cps.interfaces.MessageTypeCallBack;
import com.raldeto.cps.interfaces.NoticeDetailCallBack;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.interfaces.RechargeDetailCallBack;
import com.raldeto.cps.interfaces.RegisterDetailCallBack;
import com.raldeto.cps.interfaces.ShareInfoCallBack;
import com.raldeto.cps.interfaces.StringCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.interfaces.VersionCallBack;
import com.raldeto.cps.interfaces.WithdrawInfoCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 数据请求的工具类
 */

public class DataRequestUtil {
    /**
     * Lazily created singleton. It is kept static so that the static request methods and the
     * instance methods share one object graph.
     */
    static DataRequestUtil instance;
    /**
     * Context handed to every RxSubscriber and to SPUtils. getInstance overwrites it on every
     * call, even when the instance already exists, so requests made later use the Context from the
     * most recent getInstance call.
     */
    static Context mContext;
    /**
     * Shared RxManager that collects every subscription this class creates. It is created only
     * alongside the first instance, so it stays null until getInstance has been called.
     */
    static RxManager mRxManage;

    /**
     * Returns the single instance and always replaces mContext with cxt first. The instance and
     * the RxManager are built only when instance is null. For example, a first call from screen A
     * creates both objects; a later call from screen B returns the same instance but points
     * mContext at B.
     */
    public static DataRequestUtil getInstance(Context cxt) {
        mContext = cxt;
        if (instance == null) {
            synchronized (DataRequestUtil.class) {
                instance = new DataRequestUtil();
                mRxManage = new RxManager();
            }
        }
        return instance;
    }


    //获取公告种类分类
    public void getMessageTypes(final MessageTypeCallBack commonCallBack) {
        // No filters are needed for this endpoint, so an empty JSON object "{}" is sent as the
        // body.
        JSONObject result = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // The second RxSubscriber argument is the same flag that getUserConfigHaveWaiting exposes
        // as showDialog. Here it is false, so this type list loads without it.
        mRxManage.addSubscription(Api.getDefault().getMessageTypes(requestBody), new RxSubscriber<BaseResponse<List<MessageTypeInfo>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<MessageTypeInfo>> response) {
                // Builds a new list so that a synthetic first entry can be put ahead of the
                // server's types.
                List<MessageTypeInfo> allList = new ArrayList<MessageTypeInfo>();
                // Prepends an entry with id "-1" labelled "全部" (all). If the server returns [A,
                // B], the callback receives [全部, A, B]. Callers that check for id "-1" treat it as
                // "no type filter".
                MessageTypeInfo messageTypeInfo = new MessageTypeInfo("-1", "全部");
                allList.add(messageTypeInfo);
                // addAll needs response.data to be non-null. A reply without data would throw here
                // and the callback would not run.
                allList.addAll(response.data);
                commonCallBack.getCallBack(allList);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * 获取充值明细详情
     */
    public void getRechargeDetail(String id, final RechargeDetailCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // The detail lookup is keyed only by the record id. A null id is put as given and left
            // to JSONObject to handle.
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Unlike the silent type list, this request passes true for the dialog flag, because the
        // user is waiting on a detail screen.
        mRxManage.addSubscription(Api.getDefault().getRechargeDetail(requestBody), new RxSubscriber<BaseResponse<RechargeDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<RechargeDetailInfo> response) {
                // Passes the server object straight through and does no null check on data.
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    /**
     * 获取注册明细订单详情
     */
    public void getRegisterDetail(String id, final RegisterDetailCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // Same id-only body as the recharge detail; only the endpoint differs.
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // The Api method is named getRegisteredDetail, while this wrapper is named
        // getRegisterDetail.
        mRxManage.addSubscription(Api.getDefault().getRegisteredDetail(requestBody), new RxSubscriber<BaseResponse<RegisterDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<RegisterDetailInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    /**
     * 得到用户信息，从服务器获取信息存到本地
     */
    public void getUserConfig(final UserInfoCallBack commonCallBack) {
        // Empty body: the server identifies the user from the request context, not from fields in
        // the body.
        JSONObject result = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getUserConfig(requestBody), new RxSubscriber<BaseResponse<UserInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserInfo> response) {
                // The user info is cached under "sp_key_user_info" before the callback runs. Code
                // triggered by the callback can therefore already read the fresh value from shared
                // preferences.
                SPUtils.setSharedObjectData(mContext, "sp_key_user_info", response.data);
                // The callback receives the same object that was just stored.
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    /**
     * 得到用户信息，从服务器获取信息存到本地
     */
    public void getUserConfigHaveWaiting(final UserInfoCallBack commonCallBack, boolean showDialog) {
        JSONObject result = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Identical to getUserConfig except that the caller chooses the dialog flag instead of it
        // being fixed to false.
        mRxManage.addSubscription(Api.getDefault().getUserConfig(requestBody), new RxSubscriber<BaseResponse<UserInfo>>(mContext, showDialog) {
            @Override
            protected void _onNext(BaseResponse<UserInfo> response) {
                // Persists under the same key as getUserConfig, so whichever of the two finishes
                // last wins.
                SPUtils.setSharedObjectData(mContext, "sp_key_user_info", response.data);
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 意见反馈
     */
    public void feedback(int type, String content, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // type is put as an int and content as a string. The server decides what each type
            // value means.
            result.put("type", type);
            result.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().feedback(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // CommonCallBack carries no data and only signals that the server accepted the
                // request.
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 客源查询
     */
    public void attributionQuery(final String content, final CommCallBack commCallBack) {
        JSONObject result = new JSONObject();
        try {
            // The search text goes out under the key "kwd", whatever the parameter is named here.
            result.put("kwd", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().attributionQuery(requestBody), new RxSubscriber<BaseResponse<AttributionQueryInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<AttributionQueryInfo> response) {
                // The AttributionQueryInfo is passed to the generic CommCallBack without being
                // inspected.
                commCallBack.getCallBack(response.data);

            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    //1:设置折扣充值 2:h5链接 3:游戏分类 4:消息推送 5:即使充值 6:在线客服 7:客服QQ 8:游戏盒子名称 9:充值qq号 10: 充值成功消息推送 11 QQ交流群 12 技术客服
    public void setUserConfig(int type, String data, final CommonCallBack commonCallBack) {
        // Exactly one key is written per call, chosen by type. A type outside 1 to 18 matches no
        // case, so an empty "{}" body is still posted to setUserConfig.
        JSONObject result = new JSONObject();
        try {
            // Every value, including the flags such as is_open_discount, is put as the raw String
            // the caller supplied, with no conversion to a number or boolean.
            switch (type) {
                case 1:
                    result.put("is_open_discount", data);
                    break;
                case 2:
                    result.put("is_open_h5", data);
                    break;
                case 3:
                    result.put("priority_game_type", data);
                    break;
                case 4:
                    result.put("is_open_push", data);
                    break;
                case 5:
                    result.put("top_recharge", data);
                    break;
                case 6:
                    result.put("contact", data);
                    break;
                case 7:
                    result.put("qq", data);
                    break;
                case 8:
                    result.put("box_name", data);
                    break;
                case 9:
                    result.put("contact_qq", data);
                    break;
                case 10:
                    result.put("is_open_recharge_push", data);
                    break;
                case 11:
                    result.put("qq_group", data);
                    break;
                case 12:
                    result.put("is_open_gm", data);
                    break;
                case 13:
                    result.put("zfb", data);
                    break;
                case 14:
                    result.put("kefu_weixin", data);
                    break;
                case 15:
                    result.put("wechat_ggh", data);
                    break;
                case 16:
                    // Cases 16 to 18 pack several values into data, separated by the exact text "
                    // --- " (space, three hyphens, space). For example, "abc --- xyz" sends
                    // android_qq_group_key "abc" and ios_qq_group_key "xyz".
                    result.put("android_qq_group_key", data.split(" --- ")[0]);
                    // If data has no " --- " separator, index 1 is out of bounds and an
                    // ArrayIndexOutOfBoundsException escapes. The surrounding catch handles only
                    // JSONException, so that exception is not caught here.
                    result.put("ios_qq_group_key", data.split(" --- ")[1]);
                    break;
                case 17:
                    // Start and end time use the same two-part format as case 16. For example,
                    // "09:00 --- 18:00" gives start_time "09:00" and end_time "18:00".
                    result.put("start_time", data.split(" --- ")[0]);
                    result.put("end_time", data.split(" --- ")[1]);
                    break;
                case 18:
                    // Case 18 needs five parts in this order: real name, zfb account, id number,
                    // SMS code, account type. Fewer than five parts throws when the missing index
                    // is read.
                    result.put("money_real_name", data.split(" --- ")[0]);
                    result.put("money_zfb", data.split(" --- ")[1]);
                    result.put("money_id_number", data.split(" --- ")[2]);
                    // The SMS code is sent under the camel-case key "smsCode", unlike the
                    // snake_case keys around it.
                    result.put("smsCode", data.split(" --- ")[3]);
                    result.put("money_account_type", data.split(" --- ")[4]);
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // All cases share the setUserConfig endpoint, and the key present in the body tells the
        // server which setting to change.
        mRxManage.addSubscription(Api.getDefault().setUserConfig(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    //设置用户邮箱、昵称、头像
    public void setUserMessage(String type, String data, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // This reuses the setUserConfig endpoint. The caller's type string goes out as
            // "account_name" and data as "identifier", so the meaning of the pair depends on the
            // caller.
            result.put("account_name", type);
            result.put("identifier", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Same endpoint as setUserConfig, which is why the body keys alone must tell the requests
        // apart.
        mRxManage.addSubscription(Api.getDefault().setUserConfig(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 账号绑定银行卡
     * account_id
     * account_name
     * account_type
     */
    public void setUserBindbankConfig(String account_id, String account_name, String account_type, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // All three account fields go in one request so the server can update them together.
            // Absent values are put exactly as given.
            result.put("account_id", account_id);
            result.put("account_name", account_name);
            result.put("account_type", account_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Also posted to setUserConfig; the account_* keys set it apart from the single-setting
        // requests.
        mRxManage.addSubscription(Api.getDefault().setUserConfig(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param commonCallBack
     */
    public void sendVerifyCode(final String mobile, final String type, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // mobile must be non-null for the token line below to build the expected hash input.
            result.put("mobile", mobile);
            // An empty type selects the server's default verification flow.
            result.put("type", type);//changebindaccount=》换绑 reset=》重置 empty等于默认
            // The token is the MD5 of the mobile number followed by a fixed suffix string. For
            // "13800000000" the hash input is that number with the suffix appended right after it,
            // so the server can recompute the same token.
            result.put("token", Md5Security.getMD5(mobile + "YOUR_API_SALT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // A successful reply only means the code was sent. The code itself comes back through the
        // user, who enters it into bindPhone or a related flow.
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 绑定手机号
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public void bindPhone(int type, String mobile, String code, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // mobile and code are sent as entered. The code is expected to come from a prior
            // sendVerifyCode call.
            result.put("mobile", mobile);
            result.put("code", code);
            // Only type 1 means "bind". Every other value, including 0 or 2, sends "unbind".
            result.put("type", type == 1 ? "bind" : "unbind");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().bindPhone(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 编辑代理信息
     *
     * @param result
     * @param commonCallBack
     */
    public void modifyChild(JSONObject result, final CommonCallBack commonCallBack) {
        // The caller builds the whole body. This method only serializes it with toString, so any
        // keys the caller sets reach the server unchanged.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Posts to modifyChild. addChild below sends a body the same way but to a different
        // endpoint.
        mRxManage.addSubscription(Api.getDefault().modifyChild(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 添加代理信息
     *
     * @param result
     * @param commonCallBack
     */
    public void addChild(JSONObject result, final CommonCallBack commonCallBack) {
        // Same serialization as modifyChild; the caller is responsible for supplying all the
        // fields that adding needs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().addChild(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 检查app更新（与服务器校验版本）
     */
    public void checkUpdate(boolean isShowDialog, final VersionCallBack commonCallBack) {

        JSONObject result = new JSONObject();
        try {
            // Sends the app's own version code, read through DeviceUtil from mContext, so the
            // server can decide whether a newer build exists.
            result.put("version", DeviceUtil.getVersionCode(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // This constructor overload also takes a message text, "检查版本中", next to the caller's
        // isShowDialog flag.
        mRxManage.addSubscription(Api.getDefault().checkUpdate(requestBody), new RxSubscriber<BaseResponse<VersionInfo>>(mContext, "检查版本中", isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<VersionInfo> response) {
                // VersionInfo is handed over as-is. Deciding whether to prompt for an update is
                // left to the callback.
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //开屏页面配置
    public void getConfig(boolean isShowDialog, final ConfigCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        // Empty body: the server returns the same configuration for every request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Uses the same message text as checkUpdate, so any dialog shown here reads as a version
        // check.
        mRxManage.addSubscription(Api.getDefault().getConfig(requestBody), new RxSubscriber<BaseResponse<ConfigInfo>>(mContext, "检查版本中", isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<ConfigInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 根据消息id操作消息
     *
     * @param isShowDialog
     * @param type           1：公告  其他：通知
     * @param message_id     消息id
     * @param operate_type   操作类型  ： 1:已读  2：删除  -1：已读所有消息
     * @param commonCallBack
     */
    public void opetateMessageById(boolean isShowDialog, int type, String message_id, int operate_type, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // The id is left out when message_id is null or empty. That is how the "-1: mark all
            // read" operation is sent: only a type of -1 and no id.
            if (!StringUtil.isEmpty(message_id)) {
                result.put("id", message_id);
            }
            // The body key "type" carries operate_type. The method's own type parameter only picks
            // the endpoint and is never put in the body.
            result.put("type", operate_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        Observable<BaseResponse<Object>> observable;
        // A type of 1 routes to the announcement endpoint and any other value to the notice
        // endpoint. Both receive the same body.
        if (type == 1) {
            observable = Api.getDefault().operateAnnouncement(requestBody);
        } else {
            observable = Api.getDefault().operateNotice(requestBody);
        }
        // Both endpoint choices return BaseResponse<Object>, so one subscriber handles either.
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 获取分享信息
     *
     * @param commonCallBack
     */
    public void getShareInfo(String gameid, final ShareInfoCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // With no game id the body is "{}", which asks for share info not tied to a game. With
            // a game id, the id is sent under "gameId".
            if (!StringUtil.isEmpty(gameid)) {
                result.put("gameId", gameid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getShareInfo(requestBody), new RxSubscriber<BaseResponse<ShareInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<ShareInfo> response) {
                // ShareInfo is passed straight to the callback.
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    //获取总的未读消息数量
    public void getMessageUnReadNum(final MessageNumCallBack commonCallBack) {
        // The request runs only when DataUtil reports a logged-in user. Otherwise nothing is sent
        // and the callback is never called.
        if (DataUtil.isLogin(mContext)) {
            JSONObject result = new JSONObject();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            mRxManage.addSubscription(Api.getDefault().getUnReadNoticeCount(requestBody), new RxSubscriber<BaseResponse<MessageNumInfo>>(mContext, false) {
                @Override
                protected void _onNext(BaseResponse<MessageNumInfo> response) {
                    // The count arrives as a String inside MessageNumInfo. A null data object
                    // would throw before the callback runs.
                    String unNum = response.data.getCount();
                    // Caps the displayed count at 99. "150" becomes "99" and "42" stays "42". An
                    // empty or null count skips the check and is passed through unchanged. A
                    // non-numeric count makes Integer.parseInt throw NumberFormatException.
                    if (!StringUtil.isEmpty(unNum) && Integer.parseInt(unNum) > 99) {
                        unNum = "99";
                    }
                    // The callback always receives a String, already capped, ready to show.
                    commonCallBack.getCallBack(unNum);
                }

                @Override
                protected void _onError(String message) {
                }
            });
        }
    }


    //获取公告的未读消息数量
    //type : 1:通知 2:申请通知 3:公告 4: -1为全部 所有类型 5 充值消息 6 注册消息
    public void getUnReadAnnouncementCount(int type, int isTop, final MessageNumCallBack commonCallBack) {
        // Same login gate as getMessageUnReadNum: without a login no request is made and the
        // callback stays silent.
        if (DataUtil.isLogin(mContext)) {
            JSONObject result = new JSONObject();
            try {
                // Sending no type key is how the server is asked to count every type.
                if (type != -1) {//type等于-1的时候为全部，所有类型
                    result.put("type", type);
                }
                // isTop follows the same convention: -1 leaves the key out, and any other value is
                // sent as an int. For example, type -1 with isTop 1 sends {"isTop":1}.
                if (isTop != -1) {//isTop等于-1的时候不传
                    result.put("isTop", isTop);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            mRxManage.addSubscription(Api.getDefault().getUnReadAnnouncementCount(requestBody), new RxSubscriber<BaseResponse<MessageNumInfo>>(mContext, false) {
                @Override
                protected void _onNext(BaseResponse<MessageNumInfo> response) {
                    // Applies the same 99 cap as getMessageUnReadNum, with the same behaviour for
                    // empty or non-numeric counts.
                    String unNum = response.data.getCount();
                    if (!StringUtil.isEmpty(unNum) && Integer.parseInt(unNum) > 99) {
                        unNum = "99";
                    }
                    commonCallBack.getCallBack(unNum);
                }

                @Override
                protected void _onError(String message) {
                }
            });
        }
    }


    //根据id获取公告详情
    public void getAnnouncementDetail(String id, final NoticeDetailCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // The announcement is looked up by its id alone.
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // The reply is typed as NoticeInfo.ListBean, the item type of a notice list, so one item
        // can be shown with the same model as list rows.
        mRxManage.addSubscription(Api.getDefault().getAnnouncementDetail(requestBody), new RxSubscriber<BaseResponse<NoticeInfo.ListBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<NoticeInfo.ListBean> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    //获取银行卡类型列表
    public static void getAccountTypeList(boolean isShowDialog, final AccountTypeListCallBack accountTypeListCallBack) {
        // This method is static but still reads the static mContext and mRxManage, which
        // getInstance sets.
        JSONObject result = new JSONObject();
        try {
            // A single page built from Pagination(1, 1000) is requested, so the whole type list
            // comes back in one reply as long as it has no more than 1000 entries.
            result.put("pagination", new Pagination(1, 1000).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getAccountTypeList(requestBody), new RxSubscriber<BaseResponse<AccountTypeInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<AccountTypeInfo> response) {
                // The AccountTypeInfo wrapper goes to the callback unchanged.
                accountTypeListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 提现/提货
     *
     * @param amount         金额 -1为提货
     * @param password       密码
     * @param commonCallBack
     */
    public void extractAmount(String amount, String password, String type, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // Amount and password go out as strings. The javadoc gives -1 as the amount for a
            // goods withdrawal.
            result.put("amount", amount);
            result.put("password", password);
            // The type key is added only when type is exactly "money". Any other value, including
            // null, leaves it out. Writing the test as "money".equals(type) means a null type
            // cannot throw.
            if ("money".equals(type)) {
                result.put("type", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // The observable is built before the subscriber is attached, the same way as in the
        // methods below.
        Observable<BaseResponse<Object>> observable = Api.getDefault().extractAmount(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 提现到余额
     *
     * @param amount         提现到余额的金额
     * @param password       密码
     * @param commonCallBack
     */
    public void tradeMoney(String amount, String password, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // Only amount and password are sent. The target, the balance, is implied by the
            // tradeMoney endpoint.
            result.put("amount", amount);
            result.put("password", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        Observable<BaseResponse<Object>> observable = Api.getDefault().tradeMoney(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 充值卡充值确认
     *
     * @param username
     * @param amount
     * @param gameId
     * @param password
     * @param remark
     * @param commonCallBack
     */
    public void rechargeVoucher(String username, String amount, String gameId, String password, String remark, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // All five fields are always put, even when empty, so the server sees every key.
            // JSONObject.put with a null value removes the key instead of storing it.
            result.put("username", username);
            result.put("amount", amount);
            result.put("gameId", gameId);
            result.put("password", password);
            result.put("remark", remark);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Posts to rechargeVoucher; the callback signals success only.
        Observable<BaseResponse<Object>> observable = Api.getDefault().rechargeVoucher(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 添加备注
     *
     * @param bz
     * @param id
     * @param commonCallBack
     */
    public void addNotes(String bz, String id, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // The remark text goes out under "note" and the record id under "id".
            result.put("note", bz);
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Despite the method's name, the endpoint is setInviteCodeNote, so the id here identifies
        // an invite code record.
        Observable<BaseResponse<Object>> observable = Api.getDefault().setInviteCodeNote(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 设置取现密码
     *
     * @param oldPassword    老密码
     * @param newPassword    新密码
     * @param code           验证码
     * @param commonCallBack
     */
    public void setWithdrawPassword(String oldPassword, String newPassword, String code, boolean flag, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // flag picks how the change is verified. When true, it is by SMS code and the old
            // password is ignored. When false, it is by old password and the code is ignored.
            if (flag) {
                result.put("code", code);
                // newPassword is sent in both branches; only the proof that goes with it changes.
                result.put("newPassword", newPassword);
            } else {
                result.put("newPassword", newPassword);
                // On this path code is not sent even if the caller passed one.
                result.put("oldPassword", oldPassword);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        Observable<BaseResponse<Object>> observable = Api.getDefault().setWithdrawPassword(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 校验旧密码
     *
     * @param oldPassword
     * @param commonCallBack
     */
    public void checkOldPassword(String oldPassword, final CommonCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // Only the old password is sent. Success means the server accepted it, which the
            // caller can use before letting the user set a new one.
            result.put("oldPassword", oldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        Observable<BaseResponse<Object>> observable = Api.getDefault().checkOldPassword(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //获取提现详情
    public void getWithdrawDetail(String id, final WithdrawInfoCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // Withdrawal detail is looked up by id alone.
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // getTradeMoneyDetail and getRechargeVoucherDetail below also parse into
        // WithdrawDetailInfo and share WithdrawInfoCallBack, so one callback type serves all three
        // screens.
        Observable<BaseResponse<WithdrawDetailInfo>> observable = Api.getDefault().getWithdrawDetail(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<WithdrawDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WithdrawDetailInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //获取提现到余额详情
    public void getTradeMoneyDetail(String id, final WithdrawInfoCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // Same body and model as getWithdrawDetail, aimed at the trade-money endpoint.
        Observable<BaseResponse<WithdrawDetailInfo>> observable = Api.getDefault().getTradeMoneyDetail(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<WithdrawDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WithdrawDetailInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //获取充值卡类型详情
    public void getRechargeVoucherDetail(String id, final WithdrawInfoCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // A recharge-card detail is also parsed as WithdrawDetailInfo.
        Observable<BaseResponse<WithdrawDetailInfo>> observable = Api.getDefault().getRechargeVoucherDetail(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<WithdrawDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WithdrawDetailInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    //获取支付方式
    public void getPayTypes(final WithdrawInfoCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        // Empty body: the available pay types are not filtered by the request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        Observable<BaseResponse<WithdrawDetailInfo>> observable = Api.getDefault().getPayTypes(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<WithdrawDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WithdrawDetailInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                // Errors are only logged under the tag "1111"; the callback is still not called on
                // failure.
                Log.e("1111", "_onError: " + message);

            }
        });
    }


    //获取顶格配置(开启H5游戏模式)
    public void general(final WithdrawInfoCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        // Empty body. The reply reuses the WithdrawDetailInfo model, so the callback reads the
        // fields it needs from that type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        Observable<BaseResponse<WithdrawDetailInfo>> observable = Api.getDefault().general(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<WithdrawDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WithdrawDetailInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                // Same log-only failure handling as getPayTypes.
                Log.e("1111", "_onError: " + message);

            }
        });
    }

    //设置相关提示已读
    //id =  1 首页推荐公告已读
    public void operateAlert(String id, final StringCallBack commonCallBack) {
        JSONObject result = new JSONObject();
        try {
            // The alert id picks which prompt to mark as seen. The comment above gives id 1 as the
            // home-page recommended announcement.
            result.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        Observable<BaseResponse<Object>> observable = Api.getDefault().operateAlert(requestBody);
        mRxManage.addSubscription(observable, new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Success is reported as an empty string. The callback can tell the outcome apart
                // because the error path below passes the server message.
                commonCallBack.getCallBack("");
            }

            @Override
            protected void _onError(String message) {
                // This is the one method here whose callback also fires on failure. It receives
                // the error message, and the message is logged afterwards.
                commonCallBack.getCallBack(message);
                Log.e("1111", "_onError: " + message);

            }
        });
    }


    //通过游戏id获取游戏详情
    public void getGameDetail(String gameId, final GameInfoCallBack gameInfoCallBack) {
        JSONObject result = new JSONObject();
        try {
            // This request goes through GameApi rather than Api, and the id is sent under
            // "raldeto_gameid".
            result.put("raldeto_gameid", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // GameApi is used instead of Api, so this request goes through a separate service
        // definition.
        mRxManage.addSubscription(GameApi.getDefault().getGameDetail(requestBody), new RxSubscriber<BaseResponse<GameDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<GameDetailInfo> response) {
                // GameDetailInfo is handed over unchanged.
                gameInfoCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    /**
     * 获取代理列表
     *
     * @param onCallBackListener
     */
    public static void getProxyList(boolean isShowDialog, Pagination page, String keywords,
                                    final OnCallBackListener onCallBackListener) {
        // Static like getAccountTypeList, so it depends on getInstance having set mContext and
        // mRxManage.
        JSONObject result = new JSONObject();
        try {
            // Keywords are sent only when non-empty. Otherwise the request lists every child
            // without filtering.
            if (!StringUtil.isEmpty(keywords))
                result.put("keywords", keywords);
            // page must be non-null, because getPageInfo is called on it. The caller owns the
            // Pagination and advances it between calls.
            result.put("pagination", page.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        // The Api method is getAgentsChilds, and the reply is parsed as ChildInfo.
        mRxManage.addSubscription(Api.getDefault().getAgentsChilds(requestBody), new RxSubscriber<BaseResponse<ChildInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<ChildInfo> response) {
                // Only the inner list reaches the listener and the rest of ChildInfo is dropped. A
                // null data object would throw before the listener runs.
                onCallBackListener.callBack(response.data.getList());
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

}
