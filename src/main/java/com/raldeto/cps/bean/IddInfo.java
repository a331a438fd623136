/*
 * Holds one idd value as a String; classes in this package can read the field directly.
 */
package com.raldeto.cps.bean;

public class IddInfo {

    /**
     * idd : 2
     */

    String idd;

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }
}
