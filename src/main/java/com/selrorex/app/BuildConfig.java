package com.selrorex.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "uk.unlimited.vpn_force";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "billing";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.5.0";
  public static final String APPLICATION_NAME = "vpn_force_b";
  public static final boolean PREMIUM_ACCOUNT_ENABLED = true;
}
