/*
 * Pairs paged game queries, answered through getMessagesSuccess with a GameInfo, with a tag query,
 * getGameTags, answered with a list of GameTagInfo. Each has its own failure callback.
 */
package com.raldeto.cps.ui.manager.contract;

import com.gznb.common.base.BasePresenter;
import com.gznb.common.base.BaseView;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.GameTagInfo;
import com.raldeto.cps.bean.Pagination;

import java.util.List;

public interface GameContract {
    interface View extends BaseView {
        void getMessagesSuccess(GameInfo baseInfo);
        void getMessagesFail();
        void getGameTagSuccess(List<GameTagInfo> list);
        void getGameTagFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGameList(boolean isRefresh, int gameState, String startTime, String endTime, String gameName, Pagination pagination);
        /**
         * The overload is chosen by its argument list. This form filters by tag and group id,
         * while the other filters by a start and end time. Both report through the same callbacks.
         */
        public abstract void getGameList(boolean isRefresh, int gameState, int tag, int groupId, String gameName, Pagination pagination);
        public abstract void getGameTags();
    }
}
