/*
 * Pairs a login presenter taking mobile, password and name with view callbacks for success, which
 * receives the parsed LoginInfo, and for failure.
 */
package com.raldeto.cps.ui.user.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.LoginInfo;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(LoginInfo data);

        void loginFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void login(String mobile, String ps,String name);
    }
}
