package com.obvomex.hermes;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obvomex.hermes";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 308010;
  public static final String VERSION_NAME = "3.8.1";
  public static final String MESSAGE = "I am the base apk";
  public static final String PLATFORM = "all";
  public static final String TINKER_ID = "1.0";
}
