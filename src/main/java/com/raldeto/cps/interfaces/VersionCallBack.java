/*
 * Single-method callback that hands a VersionInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.VersionInfo;

public interface VersionCallBack {
    void getCallBack(VersionInfo versionInfo);
}
