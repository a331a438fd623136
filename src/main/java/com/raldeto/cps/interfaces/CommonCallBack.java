package com.raldeto.cps.interfaces;

/**
 * No-argument callback; BindbankCard uses one to react when setUserBindbankConfig calls back.
 */
public interface CommonCallBack {
    void getCallBack();
}
