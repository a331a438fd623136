/*
 * Pairs a view that receives one RegisterInfo or a failure with a presenter whose single query
 * filters by time range, type, keyword, parent id and sort key.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RegisterInfo;

public interface RegisterContract {
    interface View extends BaseView {
        void getMessagesSuccess(RegisterInfo info);
        void getMessagesFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRegisterList( boolean isRefresh, String startTime, String endTime, int type, String keyword, int parentId, String sort, Pagination pagination);
    }
}
