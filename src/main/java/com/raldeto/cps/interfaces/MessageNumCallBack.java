/*
 * Single-method callback whose only method takes one String argument.
 */
package com.raldeto.cps.interfaces;

public interface MessageNumCallBack {
    void getCallBack(String num);
}
