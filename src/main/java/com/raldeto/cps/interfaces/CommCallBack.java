/*
 * Single-method callback that hands an untyped Object to its implementer.
 */
package com.raldeto.cps.interfaces;

public interface CommCallBack {
    void getCallBack(Object object);
}
