/*
 * Pairs a view that receives one InvitationCodeInfo or a failure with an abstract presenter that
 * loads codes created between two times, paged by a Pagination and flagged as refresh or not.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.InvitationCodeInfo;
import com.raldeto.cps.bean.Pagination;

public interface InvitationCodeContract {
    interface View extends BaseView {
        void getInvitationCodeSuccess(InvitationCodeInfo info);
        void getInvitationCodeFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInvitationCode( boolean isRefresh, String createStartStartTime, String createEndTime, Pagination pagination);
    }
}
