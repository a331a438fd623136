/*
 * Pairs a view that receives one NewsDetailInfo or a failure with an abstract presenter that
 * fetches it by a string news id.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.NewsDetailInfo;

public interface NewsDetailContract {
    interface View extends BaseView {
        void getDetailSuccess(NewsDetailInfo info);
        void getDetailFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail(String newsId);
    }
}
