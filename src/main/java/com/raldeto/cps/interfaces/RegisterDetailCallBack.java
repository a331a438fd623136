/*
 * Single-method callback that hands a RegisterDetailInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.RegisterDetailInfo;

public interface RegisterDetailCallBack {
    void getCallBack(RegisterDetailInfo registerDetailInfo);
}
