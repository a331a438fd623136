/*
 * Single-method callback that hands one NoticeInfo.ListBean to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.NoticeInfo;

public interface NoticeDetailCallBack {
    void getCallBack(NoticeInfo.ListBean listBean);
}
