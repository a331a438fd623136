/*
 * Drives a game list screen with three requests, each posting a JSON body through Api and
 * registering the subscription with mRxManage. The two getGameList overloads differ in how filters
 * are typed. One takes deviceType as an int and omits it at 0; the other takes it as a String plus
 * a tag string. Both send pagination and report to mView.getMessagesSuccess or getMessagesFail.
 * getGameTags posts an empty object and returns the tag list, and its failure also lands in
 * getMessagesFail.
 */
package com.raldeto.cps.ui.manager.presenter;

import android.text.TextUtils;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.GameTagInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.GameExtensionContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 游戏推广
 */
public class GameExtensionPresenter extends GameExtensionContract.Presenter {

    @Override
    public void getGameList(boolean isShowDialog, int gameType, int deviceType, String keywords,
                            Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // A 0 gameType or deviceType means no filter. For example, gameType 2 with deviceType
            // 0 sends only gameType 2, plus keywords if non-blank, plus pagination.
            if (gameType != 0)
                object.put("gameType", gameType);
            if (deviceType != 0)
                object.put("deviceType", deviceType);
            if (!StringUtil.isEmpty(keywords))
                object.put("keywords", keywords);
            // pagination must be non-null; getPageInfo is called on it directly.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with the keys added
            // so far.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> response) {
                        mView.getMessagesSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getMessagesFail();
                    }
                });
    }

    @Override
    public void getGameTags() {
        JSONObject object = new JSONObject();
        // Nothing is put into the object, so the body is the literal "{}".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getGameTags(body),
                new RxSubscriber<BaseResponse<List<GameTagInfo>>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<List<GameTagInfo>> response) {
                        // The response data is passed through unchanged as a List of GameTagInfo.
                        mView.getGameTagSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A tag failure calls the same getMessagesFail as a list failure, so the
                        // view gets one signal whichever request failed.
                        mView.getMessagesFail();
                    }
                });
    }

    @Override
    public void getGameList(boolean isShowDialog, int gameType, String deviceType, String tag, String keywords,
                            Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            if (gameType != 0)
                object.put("gameType", gameType);
            // TextUtils.isEmpty is true for both null and "", so either one omits deviceType. A
            // non-empty value is sent as a JSON string, not a number.
            if (!TextUtils.isEmpty(deviceType))
                object.put("deviceType", deviceType);
            if (!StringUtil.isEmpty(keywords))
                object.put("keywords", keywords);
            // The tag goes out under the key game_classify_type, as a string.
            if (!StringUtil.isEmpty(tag))
                object.put("game_classify_type", tag);
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Both overloads call the same endpoint and the same view callbacks, so the view cannot
        // tell which one produced a result.
        mRxManage.addSubscription(Api.getDefault().getGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> response) {
                        mView.getMessagesSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getMessagesFail();
                    }
                });
    }
}
