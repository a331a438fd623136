/*
 * Sends the home screen's data requests and passes each reply to the view. Each public method
 * builds a JSON object from its filter arguments. It leaves out a filter whose sentinel value (-1,
 * 0 or an empty string) means "no filter", then posts the JSON as a UTF-8 body to the matching
 * Api.getDefault() endpoint. The resulting call goes to the inherited mRxManage with an
 * RxSubscriber bound to mContext. That subscriber's _onNext unwraps BaseResponse.data for the
 * matching mView success method, and _onError calls the matching failure method.
 */
package com.raldeto.cps.ui.main.presenter;

import android.text.TextUtils;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.AnalysisDataInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeDataInfo;
import com.raldeto.cps.ui.main.contract.HomeContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends HomeContract.Presenter {

    /**
     * gameType 0 sends no gameType key. An empty or null agent is sent as "", so the agent key is
     * always present. gameType is final so the callback can echo it back and the view can tell
     * which request answered.
     */
    @Override
    public void getGameData(final int gameType, String agent, final boolean isShowLoad) {
        JSONObject result = new JSONObject();
        try {
            if (gameType != 0) {
                result.put("gameType", gameType);
            }
            result.put("agent", StringUtil.isEmpty(agent) ? "" : agent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes the request body with an application/json UTF-8 content type. The
        // other methods build their bodies the same way.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), result.toString());

        // isShowLoad is forwarded unchanged to the subscriber together with mContext.
        mRxManage.addSubscription(Api.getDefault().getGameData(requestBody), new RxSubscriber<BaseResponse<RechargeDataInfo>>(mContext,isShowLoad) {

            @Override
            protected void _onNext(BaseResponse<RechargeDataInfo> loginModelBaseResponse) {
                mView.getGameDataSuccess(gameType, loginModelBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameDataFail();
            }

        });
    }

    @Override
    public void getMessages(int type, int isTop, int isRead, Pagination pagination) {
        JSONObject result = new JSONObject();
        try {
            // -1 means "no filter" for type, isTop and isRead. For example, getMessages(-1, 1, -1,
            // p) sends only isTop=1 plus the pagination block.
            if (type != -1) {
                result.put("type", type);
            }
            if (isTop != -1) {
                result.put("isTop", isTop);
            }
            if (isRead != -1) {
                result.put("isRead", isRead);
            }
            // pagination must not be null. A NullPointerException from getPageInfo is not a
            // JSONException, so the catch below does not absorb it.
            result.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getMessages(requestBody), new RxSubscriber<BaseResponse<NoticeInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<NoticeInfo> loginModelBaseResponse) {
                // Only the list inside NoticeInfo reaches the view, not the wrapper.
                mView.getMessagesSuccess(loginModelBaseResponse.data.getList());
            }

            @Override
            protected void _onError(String message) {
                mView.getMessagesFail();
            }

        });
    }

    /**
     * Same -1 sentinels as getMessages for type and selectedDate. type is echoed to the view so
     * that replies to different types can be told apart.
     */
    @Override
    public void getAnalysisDataList(final int type, int selectedDate, String agent) {
        JSONObject result = new JSONObject();
        try {
            if (type != -1) {
                result.put("type", type);
            }
            if (selectedDate != -1) {
                result.put("selectedDate", selectedDate);
            }
            result.put("agent", StringUtil.isEmpty(agent) ? "" : agent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getAnalysisDataList(requestBody), new RxSubscriber<BaseResponse<AnalysisDataInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<AnalysisDataInfo> loginModelBaseResponse) {
                mView.getAnalysisDataListSuccess(type, loginModelBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getAnalysisDataListFail();
            }

        });
    }

    @Override
    public void getAgentChilds(String keywords, Pagination pagination) {
        JSONObject result = new JSONObject();
        try {
            if (!StringUtil.isEmpty(keywords)) {
                result.put("keywords", keywords);
            }
            result.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getAgentsChilds(requestBody), new RxSubscriber<BaseResponse<ChildInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ChildInfo> loginModelBaseResponse) {
                // The view gets just the list inside ChildInfo.
                mView.getAgentChildsSuccess(loginModelBaseResponse.data.getList());
            }

            @Override
            protected void _onError(String message) {

            }

        });
    }

    /**
     * Extends the three-argument overload with days and gameid and a caller-chosen loading flag.
     * It posts to the same endpoint and reports through the same view callbacks. days and gameid
     * are put without checks, and org.json's put removes the key when the value is null, so a null
     * leaves that key out.
     */
    @Override
    public void getAnalysisDataList(final int type, int selectedDate, String agent, String days, String gameid, boolean isShowLoad) {
        JSONObject result = new JSONObject();
        try {
            if (type != -1) {
                result.put("type", type);
            }
            if (selectedDate != -1) {
                result.put("selectedDate", selectedDate);
            }
            result.put("agent", StringUtil.isEmpty(agent) ? "" : agent);
            result.put("days", days);
            result.put("gameid", gameid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getAnalysisDataList(requestBody), new RxSubscriber<BaseResponse<AnalysisDataInfo>>(mContext, isShowLoad) {

            @Override
            protected void _onNext(BaseResponse<AnalysisDataInfo> loginModelBaseResponse) {
                mView.getAnalysisDataListSuccess(type, loginModelBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getAnalysisDataListFail();
            }

        });
    }

    /**
     * gameType 0 omits gameType. deviceType, keywords and tag are each sent only when non-empty,
     * and tag goes out under the key game_classify_type.
     */
    @Override
    public void getGameList(boolean isShowDialog, int gameType, String deviceType, String tag, String keywords, Pagination pagination) {
        JSONObject result = new JSONObject();
        try {
            if (gameType != 0) {
                result.put("gameType", gameType);
            }
            if (!TextUtils.isEmpty(deviceType)) {
                result.put("deviceType", deviceType);
            }
            if (!StringUtil.isEmpty(keywords)) {
                result.put("keywords", keywords);
            }
            if (!StringUtil.isEmpty(tag)) {
                result.put("game_classify_type", tag);
            }
            result.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(requestBody), new RxSubscriber<BaseResponse<GameInfo>>(mContext,isShowDialog) {

            @Override
            protected void _onNext(BaseResponse<GameInfo> loginModelBaseResponse) {
                // The view receives the whole GameInfo object rather than a list taken from it.
                mView.getMessagesSuccess(loginModelBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getMessagesFail();
            }

        });
    }
}
