package com.raldeto.cps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.raldeto.cps";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cps_pro";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "V1.2.6";
}
