/*
 * Loads one game's details through GameApi rather than Api. The id goes into a one-key JSON body,
 * the call is registered with mRxManage, and the response's data or a failure signal is handed to
 * mView.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.api.GameApi;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.GameDetailInfo;
import com.raldeto.cps.ui.manager.contract.GameDetailContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailPresenter extends GameDetailContract.Presenter {
    /**
     * The id is sent under the key "raldeto_gameid". A null kid leaves the body as "{}", because
     * put with a null value removes the key.
     */
    @Override
    public void getGameDetail(String kid) {
        JSONObject object = new JSONObject();
        try {
            object.put("raldeto_gameid", kid);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(GameApi.getDefault().getGameDetail(body),
                new RxSubscriber<BaseResponse<GameDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GameDetailInfo> response) {
                        mView.getGameDetailSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message is discarded; the view only learns that the call
                        // failed.
                        mView.getGameDetailFail();
                    }
                });

    }
}
