package com.galnero.jianyuefumer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnero.jianyuefumer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.1.6";
  // Fields from default config.
  public static final boolean ENABLE_DUMP_OOM = false;
  public static final boolean LOG_DEBUG = false;
  public static final boolean LOG_OFFLINE = false;
}
