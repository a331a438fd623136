/*
 * Single-method callback that hands a ShareInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.ShareInfo;

public interface ShareInfoCallBack {
    void getCallBack(ShareInfo shareInfo);
}
