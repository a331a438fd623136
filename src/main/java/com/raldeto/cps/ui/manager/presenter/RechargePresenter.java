/*
 * Builds a JSON filter for a paged recharge list, sends it as a JSON request body through
 * Api.getDefault().getRechargeList, and registers the subscription with mRxManage. On success, the
 * response's data goes to mView.getMessagesSuccess. On failure, only getMessagesFail is called and
 * the error message is dropped. Optional filters are added only when set, while agent and
 * pagination are always sent.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeInfo;
import com.raldeto.cps.ui.manager.contract.RechargeContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter extends RechargeContract.Presenter {


    @Override
    public void getRechargeList(boolean isShowDialog,String startTime, String endTime, int gameType, String agent, int deviceType, String payType,String keywords, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Empty strings and a value of 0 for gameType or deviceType count as unset, so the key
            // is left out and the server gets no filter for it.
            if (!StringUtil.isEmpty(startTime)){
                jsonObject.put("startTime",startTime);
            }
            if (!StringUtil.isEmpty(endTime)){
                jsonObject.put("endTime",endTime);
            }
            if (gameType != 0){
                jsonObject.put("gameType",gameType);
            }
            if (deviceType != 0){
                jsonObject.put("deviceType",deviceType);
            }
            if (!StringUtil.isEmpty(payType)){
                jsonObject.put("payType",payType);
            }

            // Unlike the other filters, agent is always present, as an empty string when blank or
            // null.
            jsonObject.put("agent",StringUtil.isEmpty(agent)?"":agent);

            if (!StringUtil.isEmpty(keywords)){
                jsonObject.put("keywords",keywords);
            }
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // isShowDialog is handed to RxSubscriber together with mContext.
        mRxManage.addSubscription(Api.getDefault().getRechargeList(body), new RxSubscriber<BaseResponse<RechargeInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<RechargeInfo> baseResponse) {
                mView.getMessagesSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getMessagesFail();
            }
        });
    }
}
