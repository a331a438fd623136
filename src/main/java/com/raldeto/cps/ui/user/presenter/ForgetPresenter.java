/*
 * Sends the two password-reset requests as JSON bodies and routes each response to the view. One
 * asks for a verification code for a mobile number and type; the other sends mobile, new password
 * and code. Both are registered with mRxManage through an RxSubscriber built with mContext.
 * Success passes the response data on; an error drops its message and calls the view's matching
 * no-argument callback.
 */
package com.raldeto.cps.ui.user.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.security.Md5Security;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.ui.user.contract.ForgetContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPresenter extends ForgetContract.Presenter {
    @Override
    public void getVerifyCode(String type,String mobile) {
        JSONObject root = new JSONObject();
        try {
            root.put("mobile", mobile);
            root.put("type", type);
            // The token field is the MD5 hash of the mobile number concatenated with a fixed
            // suffix string.
            root.put("token", Md5Security.getMD5(mobile + "YOUR_API_TOKEN_SALT"));
        } catch (JSONException e) {
            // A failed put is only logged; the request below is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), root.toString());

        mRxManage.addSubscription(Api.getDefault().getVerifyCode(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getVerifyCodeSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                // On failure the message is discarded and the view's getVerifyCode() is called as
                // the error signal.
                mView.getVerifyCode();
            }
        });
    }

    @Override
    public void forgetPwd(String mobile, String ps, String code) {
        JSONObject root = new JSONObject();
        try {
            root.put("mobile", mobile);
            root.put("password", ps);
            root.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), root.toString());

        mRxManage.addSubscription(Api.getDefault().resetPassword(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.forgetPwdSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                // As with the code request, an error reaches the view only through the no-argument
                // forgetPwdCode().
                mView.forgetPwdCode();

            }
        });
    }
}
