/*
 * Pairs a view that receives one GameDetailInfo or a failure with an abstract presenter that
 * fetches it by a string article id.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.GameDetailInfo;

public interface GameDetailContract {
    interface View extends BaseView {
        void getGameDetailSuccess(GameDetailInfo info);
        void getGameDetailFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGameDetail(String articleId);
    }
}
