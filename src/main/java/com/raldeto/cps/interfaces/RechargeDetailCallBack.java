/*
 * Single-method callback that hands a RechargeDetailInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.RechargeDetailInfo;

public interface RechargeDetailCallBack {
    void getCallBack(RechargeDetailInfo rechargeDetailInfo);
}
