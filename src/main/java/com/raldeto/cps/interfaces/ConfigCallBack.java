package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.ConfigInfo;

/**
 * Single-method callback that hands a ConfigInfo to its implementer.
 */
public interface ConfigCallBack {
    void getCallBack(ConfigInfo configInfo);
}
