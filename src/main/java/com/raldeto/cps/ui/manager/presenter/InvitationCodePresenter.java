/*
 * Loads one page of invitation codes, filtered by optional status and kw strings. It posts a JSON
 * body to getInviteCodeList through mRxManage. The response data goes to
 * mView.getInvitationCodeSuccess, and errors go to getInvitationCodeFail with the message dropped.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.InvitationCodeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.InvitationCodeContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationCodePresenter extends InvitationCodeContract.Presenter {

    @Override
    public void getInvitationCode(boolean isShowDialog, String kw, String status, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // Blank status and kw are omitted, so with both empty the body holds only pagination.
            // status is sent as a JSON string even when it holds digits.
            if (!StringUtil.isEmpty(status))
                object.put("status", status);
            if (!StringUtil.isEmpty(kw))
                object.put("kw", kw);
            // pagination must be non-null; getPageInfo is called on it directly.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getInviteCodeList(body),
                new RxSubscriber<BaseResponse<InvitationCodeInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<InvitationCodeInfo> response) {
                        mView.getInvitationCodeSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getInvitationCodeFail();
                    }
                });
    }
}
