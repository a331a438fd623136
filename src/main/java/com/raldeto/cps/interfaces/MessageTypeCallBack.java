/*
 * Single-method callback that hands a list of MessageTypeInfo to its implementer.
 */
package com.raldeto.cps.interfaces;

import com.raldeto.cps.bean.MessageTypeInfo;

import java.util.List;

public interface MessageTypeCallBack {
    void getCallBack(List<MessageTypeInfo> numberList);
}
