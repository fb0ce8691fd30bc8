package com.selrelio.x.reader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrelio.x.reader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 109040;
  public static final String VERSION_NAME = "1.9.4";
  public static final String WEB_URL = "http://reader-host.example/";
  public static final String BASE_URL = "http://reader-host.example/api/";
}
