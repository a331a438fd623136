/*
 * Declares an empty view and presenter pair, so only the members inherited from BaseView and
 * BasePresenter apply.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;

public interface GameBoxExtensionContract {

    interface View extends BaseView {
    }
    abstract class Presenter extends BasePresenter<View> {
    }
}
