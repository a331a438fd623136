/*
 * Pairs a view that receives one MessageInfo or a failure with a presenter that loads messages
 * filtered by a string status, paged and flagged as refresh or not.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.MessageInfo;
import com.raldeto.cps.bean.Pagination;

public interface MessageListContract {
    interface View extends BaseView {
        void getMessageListSuccess(MessageInfo messageInfo);
        void getMessageListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMessageList(boolean isRefresh, String status, Pagination pagination);
    }
}
