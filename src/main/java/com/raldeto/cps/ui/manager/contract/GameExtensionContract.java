/*
 * Pairs paged game queries, answered with a GameInfo through getMessagesSuccess, with a tag query,
 * getGameTags, answered with a list of GameTagInfo. Each query has its own failure callback.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.GameTagInfo;
import com.raldeto.cps.bean.Pagination;

import java.util.List;

public interface GameExtensionContract {
    interface View extends BaseView {
        void getMessagesSuccess(GameInfo baseInfo);
        void getMessagesFail();
        void getGameTagSuccess(List<GameTagInfo> tags);
        void getGameTagFail();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**
         * This overload takes tag and type as ints, while the one below takes a state and a time
         * range. Both report to getMessagesSuccess.
         */
        public abstract void getGameList(boolean isRefresh, int tag, int type, String gameName, Pagination pagination);
        public abstract void getGameList(boolean isRefresh, int gameState, String startTime, String endTime, String gameName, Pagination pagination);
        public abstract void getGameTags();
    }
}
