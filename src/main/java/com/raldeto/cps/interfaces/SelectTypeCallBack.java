/*
 * Single-method callback that hands a SelectTypeInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.SelectTypeInfo;

public interface SelectTypeCallBack {
    void getCallBack(SelectTypeInfo selectTypeInfo);
}
