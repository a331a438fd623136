/*
 * Pairs a view that receives a list of NoticeInfo.ListBean items, or a failure, with a presenter
 * offering two getMessages overloads. The overloads differ only by an optional keyword filter.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView {
        void getMessagesSuccess(List<NoticeInfo.ListBean> notices);
        void getMessagesFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * NoticeListFragment calls this form with -1 for both isNeesPage and maxId.
         */
        public abstract void getMessages(int noticeType, int isNeesPage, int maxId, Pagination pagination);
        public abstract void getMessages(int noticeType, int isNeesPage, int maxId, String keyword, Pagination pagination);
    }
}
