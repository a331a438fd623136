/*
 * Ties a view, whose success callback carries one AgentDataInfo, to an abstract presenter whose
 * single request takes a refresh flag, a start and end time, type, keyword, parent id, sort key
 * and Pagination.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.AgentDataInfo;
import com.raldeto.cps.bean.Pagination;

public interface AgentDataContract {
    interface View extends BaseView {
        void getMessagesSuccess(AgentDataInfo agentDataInfo);
        void getMessagesFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAgentDataList(boolean isRefresh, String startTime, String endTime, int type, String keyword, int parentId, String sort, Pagination pagination);
    }
}
