package com.dramerio.stickerpack.mihaitaboss;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.stickers.messenger.kitty";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.222.34.1";
  // Fields from build type: release
  public static final String FILE_PROVIDER_AUTHORITY = "com.stickers.messenger.kitty";
}
