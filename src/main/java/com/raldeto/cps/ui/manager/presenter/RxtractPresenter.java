/*
 * Three paged list requests share one shape. Each builds a JSON filter from optional date bounds
 * and an optional status-like int, posts it as a JSON body through Api.getDefault(), and registers
 * the subscription with mRxManage. All three parse the reply as RxtractInfo, but each routes data
 * to its own view callbacks: getRxtractList uses getMessagesSuccess and getMessagesFail, while the
 * trade-money and recharge-voucher lists use their own Success and Fail pairs.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RxtractInfo;
import com.raldeto.cps.ui.manager.contract.ExtractContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RxtractPresenter extends ExtractContract.Presenter {


    @Override
    public void getRxtractList(boolean isShowDialog,String startTime, String endTime, int extractType,String type, String types, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(startTime)){
                jsonObject.put("startTime",startTime);
            }

            // type is sent only when non-empty. Key order in the JSON does not matter to the
            // body's meaning.
            if (!StringUtil.isEmpty(type)){
                jsonObject.put("type",type);
            }

            if (!StringUtil.isEmpty(endTime)){
                jsonObject.put("endTime",endTime);
            }
            // -2 is the "no filter" marker rather than 0, so 0 and -1 are still sent. For example,
            // -2 omits the key and 1 sends "extractType":1.
            if (extractType != -2){
                jsonObject.put("extractType",extractType);
            }
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            // Any keys put before a JSON error are still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getRxtractList(body), new RxSubscriber<BaseResponse<RxtractInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<RxtractInfo> baseResponse) {
                mView.getMessagesSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getMessagesFail();
            }
        });
    }

    @Override
    public void getTradeMoneyList(boolean isShowDialog, String startTime, String endTime, int extractType, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(startTime)){
                jsonObject.put("startTime",startTime);
            }
            if (!StringUtil.isEmpty(endTime)){
                jsonObject.put("endTime",endTime);
            }
            // This uses the same -2 marker as getRxtractList, but the value goes out under the key
            // "status" instead of "extractType".
            if (extractType != -2){
                jsonObject.put("status",extractType);
            }
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The reply type matches getRxtractList, but results go to getTradeMoneyListSuccess and
        // getTradeMoneyListFail, not the generic message callbacks.
        mRxManage.addSubscription(Api.getDefault().getTradeMoneyList(body), new RxSubscriber<BaseResponse<RxtractInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<RxtractInfo> rxtractInfoBaseResponse) {
                mView.getTradeMoneyListSuccess(rxtractInfoBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getTradeMoneyListFail();
            }
        });
    }

    @Override
    public void getRechargeVoucherList(boolean isShowDialog, String startTime, String endTime, Pagination pagination) {
        // The filter holds only the optional date bounds plus pagination, with no status filter.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(startTime)){
                jsonObject.put("startTime",startTime);
            }
            if (!StringUtil.isEmpty(endTime)){
                jsonObject.put("endTime",endTime);
            }
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // This endpoint also parses into RxtractInfo, and its results go to the voucher-specific
        // view callbacks.
        mRxManage.addSubscription(Api.getDefault().getRechargeVoucherList(body), new RxSubscriber<BaseResponse<RxtractInfo>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<RxtractInfo> rxtractInfoBaseResponse) {
                mView.getRechargeVoucherListSuccess(rxtractInfoBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getRechargeVoucherListFail();
            }
        });
    }
}
