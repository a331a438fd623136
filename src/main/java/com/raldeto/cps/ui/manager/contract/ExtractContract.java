/*
 * Groups three queries over a start and end time, each taking a Pagination and each answered with
 * a RxtractInfo. getRxtractList also filters by type, keyword and sort, and getTradeMoneyList
 * filters by an int status. getRechargeVoucherList uses only the time range. Each query has its
 * own success and failure pair on the view, so the three share one result type but not one
 * callback.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RxtractInfo;

public interface ExtractContract {
    interface View extends BaseView {
        void getMessagesSuccess(RxtractInfo info);
        void getMessagesFail();
        void getTradeMoneyListSuccess(RxtractInfo info);
        void getTradeMoneyListFail();
        void getRechargeVoucherListSuccess(RxtractInfo info);
        void getRechargeVoucherListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRxtractList(boolean isRefresh, String startTime, String endTime, int type, String keyword, String sort, Pagination pagination);
        public abstract void getTradeMoneyList(boolean isRefresh, String startTime, String endTime, int status, Pagination pagination);
        public abstract void getRechargeVoucherList(boolean isRefresh, String startTime, String endTime, Pagination pagination);
    }
}
