/*
 * Logs in with either a mobile number or a user name and a password, posted as JSON. On success
 * the typed credentials and the returned LoginInfo are saved to shared preferences before the view
 * is notified; on error the view gets loginFail() and the message is dropped.
 */
package com.raldeto.cps.ui.user.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.LoginInfo;
import com.raldeto.cps.ui.user.contract.LoginContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void login(String mobile, final String ps, String name) {
        JSONObject root = new JSONObject();
        String userName = "";
        String logintype = "";
        try {
            if (!StringUtil.isEmpty(mobile)) {
                logintype = "1";
                userName = mobile;
            }

            // Name is checked after mobile, so it wins when both are given: mobile "a" and name
            // "b" send logintype "0" and username "b". With neither, logintype and username both
            // go out empty.
            if (!StringUtil.isEmpty(name)) {
                logintype = "0";
                userName = name;
            }


            root.put("logintype", logintype);
            root.put("password", ps);
            root.put("username", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), root.toString());

        // The anonymous callback can only capture effectively final locals, so userName is copied
        // here; ps is declared final for the same reason.
        final String finalUserName = userName;
        mRxManage.addSubscription(Api.getDefault().login(requestBody), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> loginModelBaseResponse) {
                // LoginInfo is stored under sp_key_login_info, the key DataUtil reads for user id,
                // token and login state, before the view hears of success.
                SPUtils.saveLoginData(mContext, finalUserName, ps);
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginModelBaseResponse.data);
                mView.loginSuccess(loginModelBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.loginFail();
            }
        });
    }
}
