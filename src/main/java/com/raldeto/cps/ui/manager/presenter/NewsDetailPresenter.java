/*
 * Loads one news item's details through GameApi. The id goes into a one-key JSON body, the call is
 * registered with mRxManage, and the NewsDetailInfo data or a failure is handed to mView.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.api.GameApi;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.NewsDetailInfo;
import com.raldeto.cps.ui.manager.contract.NewsDetailContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 详情
 */
public class NewsDetailPresenter extends NewsDetailContract.Presenter {
    @Override
    public void getDetail(String news_id) {
        JSONObject object = new JSONObject();
        try {
            // A null news_id removes the key, since org.json's put deletes on null, so the body
            // becomes "{}".
            object.put("news_id", news_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(GameApi.getDefault().getNewsDetail(body),
                new RxSubscriber<BaseResponse<NewsDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<NewsDetailInfo> response) {
                        mView.getDetailSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message is discarded; the view only learns that the call
                        // failed.
                        mView.getDetailFail();
                    }
                });
    }
}
