/*
 * Single-method callback that hands a WithdrawDetailInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.WithdrawDetailInfo;

public interface WithdrawInfoCallBack {
    void getCallBack(WithdrawDetailInfo withdrawDetailInfo);
}
