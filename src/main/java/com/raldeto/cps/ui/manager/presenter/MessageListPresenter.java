/*
 * Loads one page of notices for the current member. It reads the member id through DataUtil, adds
 * read_tag and pagination, posts the JSON to getNotices via mRxManage, and passes the MessageInfo
 * data or a failure to mView.
 */
package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.MessageInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.MessageListContract;
import com.raldeto.cps.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListPresenter extends MessageListContract.Presenter {

    @Override
    public void getMessageList(boolean isShowDialog, String read_tag, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // The member id is looked up from mContext on every call instead of being passed in.
            object.put("member_id", DataUtil.getUserId(mContext));
            // read_tag is put unconditionally. A null value removes the key under org.json's put,
            // so the body then lacks read_tag.
            object.put("read_tag", read_tag);
            // pagination must be non-null.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getNotices(body),
                new RxSubscriber<BaseResponse<MessageInfo>>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(BaseResponse<MessageInfo> response) {
                        mView.getMessageListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message is dropped; the view only learns that the call failed.
                        mView.getMessageListFail();
                    }
                });
    }
}
