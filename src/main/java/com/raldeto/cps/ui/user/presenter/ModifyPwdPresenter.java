/*
 * Posts the old and new passwords as a JSON body to the modify-password endpoint, registering the
 * call with mRxManage. A successful response passes its data to modifyPasswordSuccess; an error
 * calls modifyPasswordFail and the error message is not forwarded.
 */
package com.raldeto.cps.ui.user.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.ui.user.contract.ModifyPwdContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {
    @Override
    public void modifyPassword(String oldps, String newps) {
        JSONObject root = new JSONObject();
        try {
            root.put("oldPassword", oldps);
            // A JSONException from either put is only printed, and the body is still sent with the
            // fields added so far.
            root.put("newPassword", newps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), root.toString());

        mRxManage.addSubscription(Api.getDefault().modifyPassword(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.modifyPasswordSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                // The view only learns that the change failed, not why.
                mView.modifyPasswordFail();
            }
        });
    }
}
