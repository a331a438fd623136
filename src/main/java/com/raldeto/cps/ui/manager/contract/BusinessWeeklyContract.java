/*
 * Puts two separate request flows on one view: a child list fetched by keyword and Pagination, and
 * week data fetched by agent id, levels and month. Each flow has its own success and failure
 * callback, so an implementer must route each result to the matching pair.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.BusinessWeeklyInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;

import java.util.List;

public interface BusinessWeeklyContract  {
    interface View extends BaseView {
        void getAgentChildsSuccess(List<ChildInfo.ListBean> list);
        void getAgentChildsFail();
        void getWeekDataSuccess(BusinessWeeklyInfo info);
        void getWeekDataFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAgentChilds(String keyword, Pagination pagination);
        public abstract void getWeekData(String agentId, String levels, String month, boolean isRefresh);
    }
}
