/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.raldeto.cps;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.raldeto.cps.permission.JPUSH_MESSAGE";
  }
}
