/*
 * Pairs a presenter request that changes the password from old to new with view callbacks for
 * success, carrying response data, and failure.
 */
package com.raldeto.cps.ui.user.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;

public interface ModifyPwdContract {

    interface View extends BaseView {
        void modifyPasswordSuccess(Object data);

        void modifyPasswordFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void modifyPassword(String oldps, String newps);
    }
}
