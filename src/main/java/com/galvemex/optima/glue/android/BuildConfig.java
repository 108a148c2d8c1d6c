package com.galvemex.optima.glue.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galvemex.optima.glue.android";
  public static final String BUILD_TYPE = "release";
  public static final boolean Internal = false;
  public static final boolean PreRelease = false;
  public static final String VERSION_NAME = "1.0.0";
  public static final int VERSION_CODE = 1;
}
