/*
 * Sends a paged request for the registration list to Api.getDefault().getRegisteredList. It uses
 * the same filter rules and view callbacks as the recharge list, but has no payType filter. Date
 * bounds and keywords are included only when non-empty, gameType and deviceType only when
 * non-zero, and agent and pagination always.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RegisterInfo;
import com.raldeto.cps.ui.manager.contract.RegisterContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void getRegisterList(boolean isShowDialog,String startTime, String endTime, int gameType, String agent, int deviceType,String keywords, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(startTime)){
                jsonObject.put("startTime",startTime);
            }
            if (!StringUtil.isEmpty(endTime)){
                jsonObject.put("endTime",endTime);
            }
            // Zero means "any" here, e.g. gameType 0 omits the key while gameType 3 sends
            // "gameType":3.
            if (gameType != 0){
                jsonObject.put("gameType",gameType);
            }
            if (deviceType != 0){
                jsonObject.put("deviceType",deviceType);
            }

            // agent is always sent, with an empty string standing in for a missing value.
            jsonObject.put("agent",StringUtil.isEmpty(agent)?"":agent);

            if (!StringUtil.isEmpty(keywords)){
                jsonObject.put("keywords",keywords);
            }
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            // If put throws, the keys added up to that point are still serialized and sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Success and failure reach the view through getMessagesSuccess and getMessagesFail, the
        // same names the recharge presenter uses.
        mRxManage.addSubscription(Api.getDefault().getRegisteredList(body), new RxSubscriber<BaseResponse<RegisterInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<RegisterInfo> baseResponse) {
                mView.getMessagesSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getMessagesFail();
            }
        });
    }
}
