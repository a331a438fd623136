/*
 * Requests one page of agent data for the view. It builds a JSON filter from the arguments,
 * skipping blank strings and zero codes, wraps it as a UTF-8 JSON request body, and registers the
 * getUserGameData call with mRxManage. The response's data goes to mView.getMessagesSuccess. Any
 * error the RxSubscriber reports ends in mView.getMessagesFail, and the message is dropped.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.AgentDataInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.AgentDataContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentDataPresenter extends AgentDataContract.Presenter {

    @Override
    public void getAgentDataList(boolean isShowDialog, String startTime, String endTime,
                                 int gameType, String agent, int deviceType, String keywords,
                                 Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // Filters are left out rather than sent empty. For example, all strings empty,
            // gameType 0 and deviceType 3 give {"deviceType":3,"agent":"","pagination":...}.
            if (!StringUtil.isEmpty(startTime))
                object.put("startTime", startTime);
            if (!StringUtil.isEmpty(endTime))
                object.put("endTime", endTime);
            if (gameType != 0)
                object.put("gameType", gameType);
            if (deviceType != 0)
                object.put("deviceType", deviceType);
            // Unlike the other filters, agent is always present: it is sent as "" when
            // StringUtil.isEmpty reports it empty, so the server always sees the key.
            object.put("agent", StringUtil.isEmpty(agent) ? "" : agent);
            if (!StringUtil.isEmpty(keywords))
                object.put("keywords", keywords);
            // pagination must be non-null, since getPageInfo is called on it directly.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getUserGameData(body),
                new RxSubscriber<BaseResponse<AgentDataInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<AgentDataInfo> response) {
                        mView.getMessagesSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getMessagesFail();
                    }
                });
    }
}
