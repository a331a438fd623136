/*
 * Declares the password-reset screen's contract: a presenter with a code request and a reset
 * request, and a view whose getVerifyCode and forgetPwdCode serve as their failure callbacks.
 */
package com.raldeto.cps.ui.user.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;

public interface ForgetContract {

    interface View extends BaseView {
        void getVerifyCode();

        void forgetPwdCode();

        void getVerifyCodeSuccess(Object data);

        void forgetPwdSuccess(Object data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerifyCode(String type,String mobile);

        public abstract void forgetPwd(String mobile, String ps, String code);
    }
}
