/*
 * Holds the capacity used to size the Api and GameApi instance arrays.
 */
package com.raldeto.cps.api;

public class HostType {
  //Retrofit实例缓存的容量
  public static final int TYPE_COUNT = 1;

}
