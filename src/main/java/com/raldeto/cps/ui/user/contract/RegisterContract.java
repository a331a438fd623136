/*
 * Pairs a registration request taking mobile, password and user name with view callbacks that
 * carry no data for success or failure.
 */
package com.raldeto.cps.ui.user.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        void registerSuccess();

        void registerFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void register(String mobile, String ps, String usename);
    }
}
