/*
 * Serves a game list screen with three requests, posted as JSON bodies through Api and registered
 * with mRxManage: two getGameList overloads and getGameTags. The int overload treats 0 as "no
 * filter" for gameType, deviceType and game_classify_type, and sends them as JSON numbers. The
 * String overload omits empty deviceType and tag strings and sends them as JSON strings. List
 * results go to mView.getMessagesSuccess and tags go to getGameTagSuccess; every failure,
 * including a tag failure, ends in getMessagesFail.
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
import com.raldeto.cps.ui.manager.contract.GameContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 游戏推广
 */
public class GamePresenter extends GameContract.Presenter {

    @Override
    public void getGameList(boolean isShowDialog, int gameType, int deviceType, int game_classify_type, String keywords,
                            Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            if (gameType != 0)
                object.put("gameType", gameType);
            if (deviceType != 0)
                object.put("deviceType", deviceType);
            // game_classify_type 0 is left out. A value of 4 sends "game_classify_type":4 as a
            // number, while the String overload below sends its tag as a string under the same
            // key.
            if (game_classify_type != 0)
                object.put("game_classify_type", game_classify_type);
            if (!StringUtil.isEmpty(keywords))
                object.put("keywords", keywords);
            // pagination must be non-null, since getPageInfo is called on it directly.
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
        // Nothing is put in the object, so the body is "{}".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getGameTags(body),
                new RxSubscriber<BaseResponse<List<GameTagInfo>>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<List<GameTagInfo>> response) {
                        mView.getGameTagSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A tag failure reuses getMessagesFail, so the view gets the same call as
                        // a failed list request.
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
            // TextUtils.isEmpty is true for both null and "", so either one leaves deviceType out.
            if (!TextUtils.isEmpty(deviceType))
                object.put("deviceType", deviceType);
            if (!StringUtil.isEmpty(keywords))
                object.put("keywords", keywords);
            // The tag is sent under game_classify_type as a string when it is non-empty.
            if (!StringUtil.isEmpty(tag))
                object.put("game_classify_type", tag);
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Both overloads hit getGameList and report through the same view callbacks.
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
