package com.dorlavia.bomb.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_DORLAVIA = false;
  public static final String APPLICATION_ID = "com.dorlavia.bomb.free";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "freeGoogle";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "bomb-22.0";
  // Fields from product flavor: free
  public static final String FLAVOR_package = "free";
  // Fields from product flavor: google
  public static final String FLAVOR_market = "google";
}
