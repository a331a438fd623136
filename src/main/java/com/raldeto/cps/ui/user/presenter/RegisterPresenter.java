/*
 * Registers an account by posting mobile, password and user name as a JSON body, with the call
 * registered through mRxManage. The view is told only of success or failure: the response, typed
 * as a String payload, is ignored, and so is the error message.
 */
package com.raldeto.cps.ui.user.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.ui.user.contract.RegisterContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends RegisterContract.Presenter {
    @Override
    public void register(String mobile, String ps, String usename) {
        JSONObject root = new JSONObject();
        try {
            root.put("mobile", mobile);
            root.put("password", ps);
            // The request key is spelled usename, matching the parameter name.
            root.put("usename", usename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), root.toString());

        mRxManage.addSubscription(Api.getDefault().register(requestBody), new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> loginModelBaseResponse) {
                // Nothing from the response is passed on or stored here, so the user is not logged
                // in by registering.
                mView.registerSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.registerFail();
            }
        });
    }
}
