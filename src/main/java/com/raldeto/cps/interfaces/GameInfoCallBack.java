package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.GameDetailInfo;

/**
 * Single-method callback that hands a GameDetailInfo to its implementer.
 */
public interface GameInfoCallBack {
    void getCallBack(GameDetailInfo gameDetailInfo);
}
