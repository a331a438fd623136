/*
 * Fetches one page of child agents, optionally filtered by keywords, by posting a JSON body to
 * getAgentsChilds and registering the subscription with mRxManage. On success only the list inside
 * the ChildInfo payload reaches mView.getAgentChildsSuccess. On error mView.getAgentChildsFail is
 * called without the message.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.AgentContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter extends AgentContract.Presenter {

    @Override
    public void getAgentChilds(String keywords, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // An empty keyword is left out, so the body then carries only pagination.
            if (!StringUtil.isEmpty(keywords))
                object.put("keywords", keywords);
            // pagination must be non-null; getPageInfo is called on it directly.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getAgentsChilds(body),
                new RxSubscriber<BaseResponse<ChildInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ChildInfo> response) {
                        mView.getAgentChildsSuccess(response.data.getList());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getAgentChildsFail();
                    }
                });
    }
}
