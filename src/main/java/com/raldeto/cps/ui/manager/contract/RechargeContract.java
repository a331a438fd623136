/*
 * Pairs a view that receives one RechargeInfo or a failure with a presenter whose single query
 * filters by time range, int type, string order status, parent id, sort and keyword.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeInfo;

public interface RechargeContract {
    interface View extends BaseView {
        void getMessagesSuccess(RechargeInfo info);
        void getMessagesFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRechargeList( boolean isRefresh, String startTime, String endTime, int type, String orderStatus, int parentId, String sort, String keyword, Pagination pagination);
    }
}
