/*
 * Pairs a view with one success callback, carrying a list of ChildInfo.ListBean items, and one
 * failure callback, with an abstract presenter whose single request takes a keyword and a
 * Pagination.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;

import java.util.List;

public interface AgentContract {
    interface View extends BaseView {
        void getAgentChildsSuccess(List<ChildInfo.ListBean> list);
        void getAgentChildsFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAgentChilds(String keyword, Pagination pagination);
    }
}
