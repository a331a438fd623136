/*
 * Single-method callback receiving a whole AccountTypeInfo; BindbankCard passes one to
 * DataRequestUtil.getAccountTypeList.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.AccountTypeInfo;

public interface AccountTypeListCallBack {
    void getCallBack(AccountTypeInfo accountTypeInfo);
}
