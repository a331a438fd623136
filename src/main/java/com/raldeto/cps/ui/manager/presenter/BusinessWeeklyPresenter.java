/*
 * Backs a weekly business report screen with two independent requests, each building its own JSON
 * body and registering a subscription with mRxManage. getAgentChilds loads a page of child agents,
 * and getWeekData loads the report for a date range and an agent. Results and failures go to
 * separate view callbacks, and the methods share no state, so they can be called in any order.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.BusinessWeeklyInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.BusinessWeeklyContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessWeeklyPresenter extends BusinessWeeklyContract.Presenter {

    @Override
    public void getAgentChilds(String keywords, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // Blank keywords are omitted; pagination is always sent and must be non-null.
            if (!StringUtil.isEmpty(keywords))
                object.put("keywords", keywords);
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getAgentsChilds(body),
                new RxSubscriber<BaseResponse<ChildInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ChildInfo> response) {
                        // Only the list inside ChildInfo is passed on, not the rest of the
                        // payload.
                        mView.getAgentChildsSuccess(response.data.getList());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getAgentChildsFail();
                    }
                });
    }

    @Override
    public void getWeekData(String start_date, String end_date, String agent, boolean isShowDialog) {
        JSONObject object = new JSONObject();
        try {
            // Each dot in the dates becomes a dash, so a value like 1.2.3 is sent as 1-2-3. A null
            // date throws NullPointerException here, which the JSONException catch does not
            // handle.
            object.put("start_date", start_date.replace(".", "-"));
            object.put("end_date", end_date.replace(".", "-"));
            // agent is sent as given; a null agent drops the key, because org.json's put removes a
            // key when the value is null.
            object.put("agent", agent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getWeekData(body),
                new RxSubscriber<BaseResponse<BusinessWeeklyInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<BusinessWeeklyInfo> response) {
                        mView.getWeekDataSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getWeekDataFail();
                    }
                });
    }
}
