/*
 * Declares the contract between the home screen's view and its presenter: the Presenter, typed on
 * View through BasePresenter, exposes requests for notices, agent children, game lists, analysis
 * data and recharge data, and the View receives results through success and failure callbacks.
 */
package com.raldeto.cps.ui.main.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.AnalysisDataInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeDataInfo;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void getMessagesSuccess(List<NoticeInfo.ListBean> notices);

        void getMessagesSuccess(GameInfo data);

        void getMessagesFail();

        void getAgentChildsSuccess(List<ChildInfo.ListBean> data);
        
        // 数据分析
        void getAnalysisDataListSuccess(int type, AnalysisDataInfo data);
        void getAnalysisDataListFail();

        // 充值数据
        void getGameDataSuccess(int type, RechargeDataInfo data);
        void getGameDataFail();
    }

    /**
     * Abstract, so a concrete presenter supplies each request; getAnalysisDataList is overloaded,
     * and the longer form adds a start time, an end time and an isGetPage flag.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMessages(int pageNo, int pageSize, int category, Pagination page);

        public abstract void getAgentChilds(String keyword, Pagination page);

        public abstract void getGameList(boolean isGetPage, int pageNo, String sortName , String sortOrder , String searchKey, Pagination page);

        // 获取数据分析
        public abstract void getAnalysisDataList(int type, int isAll, String searchKey);

        public abstract void getAnalysisDataList(int type, int isAll, String startTime, String endTime, String searchKey, boolean isGetPage);
        
        // 获取充值数据
        public abstract void getGameData(int type, String searchKey, boolean isGetPage);
    }
}
