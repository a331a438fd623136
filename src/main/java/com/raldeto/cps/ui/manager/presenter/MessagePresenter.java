package com.raldeto.cps.ui.manager.presenter;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.api.Api;
import com.raldeto.cps.api.RxSubscriber;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.MessageContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a page of messages with two getMessages overloads. Both build JSON bodies, post them to
 * the same getMessages endpoint via mRxManage, and send only the list inside NoticeInfo to mView.
 * The numeric filters use -1 as "not set", so any other value, 0 included, is sent. The second
 * overload adds a kwd keyword.
 */
public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void getMessages(int type, int isTop, int isRead, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // For example, type 2, isTop -1 and isRead 0 give
            // {"type":2,"isRead":0,"pagination":...}; 0 is a real value here, not an omission.
            if (type != -1)
                object.put("type", type);
            if (isTop != -1)
                object.put("isTop", isTop);
            if (isRead != -1)
                object.put("isRead", isRead);
            // pagination must be non-null, since getPageInfo is called on it directly.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getMessages(body),
                new RxSubscriber<BaseResponse<NoticeInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NoticeInfo> response) {
                        // Only getList() of the payload reaches the view; other NoticeInfo fields
                        // are not passed on.
                        mView.getMessagesSuccess(response.data.getList());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getMessagesFail();
                    }
                });
    }

    @Override
    public void getMessages(int type, int isTop, int isRead, String kwd, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            if (type != -1)
                object.put("type", type);
            if (isTop != -1)
                object.put("isTop", isTop);
            if (isRead != -1)
                object.put("isRead", isRead);
            object.put("pagination", pagination.getPageInfo());
            // kwd is put even when empty, so "" is sent as an empty string. A null kwd removes the
            // key, because org.json's put deletes on null.
            object.put("kwd", kwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getMessages(body),
                new RxSubscriber<BaseResponse<NoticeInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NoticeInfo> response) {
                        mView.getMessagesSuccess(response.data.getList());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures of both overloads land in the same getMessagesFail callback,
                        // without the message.
                        mView.getMessagesFail();
                    }
                });
    }
}
