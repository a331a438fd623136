/*
 * Single-method callback that hands a UserInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.UserInfo;

public interface UserInfoCallBack {
    void getCallBack(UserInfo userInfo);
}
