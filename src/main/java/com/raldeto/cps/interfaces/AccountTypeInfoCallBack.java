/*
 * Single-method callback that hands one AccountTypeInfo.ListBean to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.AccountTypeInfo;

public interface AccountTypeInfoCallBack {
    void getCallBack(AccountTypeInfo.ListBean listBean);
}
