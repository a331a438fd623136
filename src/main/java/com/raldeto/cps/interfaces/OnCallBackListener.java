/*
 * Single-method listener whose callBack method takes an untyped Object.
 */
package com.raldeto.cps.interfaces;

public interface OnCallBackListener {
    void callBack(Object o);
}
