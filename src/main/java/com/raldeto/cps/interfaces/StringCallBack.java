/*
 * Single-method callback whose only method takes one String argument.
 */
package com.raldeto.cps.interfaces;

public interface StringCallBack {
    void getCallBack(String url);
}
