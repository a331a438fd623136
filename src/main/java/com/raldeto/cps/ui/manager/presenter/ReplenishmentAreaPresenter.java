/*
 * Requests one page of the game list from getGameReplenishmentArea. The body holds only the
 * pagination info from the given Pagination. The response's data goes to mView.getMessagesSuccess,
 * and a failure calls getMessagesFail without the message.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.ReplenishmentAreaInfo;
import com.raldeto.cps.ui.manager.contract.ReplenishmentAreaContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishmentAreaPresenter extends ReplenishmentAreaContract.Presenter {

    @Override
    public void getGameList(boolean isShowDialog, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            // If the put fails, the object stays empty and the body sent is "{}", with no
            // pagination key.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGameReplenishmentArea(body), new RxSubscriber<BaseResponse<ReplenishmentAreaInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<ReplenishmentAreaInfo> baseResponse) {
                mView.getMessagesSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getMessagesFail();
            }
        });
    }
}
