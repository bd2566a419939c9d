package com.obvomex.sharelib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obvomex.sharelib";
  public static final String BUILD_TYPE = "release";
}
