/*
 * Pairs a view that receives one ReplenishmentAreaInfo or a failure with a presenter that loads a
 * game list using only a refresh flag and a Pagination.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.ReplenishmentAreaInfo;

public interface ReplenishmentAreaContract {
    interface View extends BaseView {
        void getMessagesSuccess(ReplenishmentAreaInfo info);
        void getMessagesFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGameList(boolean isRefresh, Pagination pagination);
    }
}
