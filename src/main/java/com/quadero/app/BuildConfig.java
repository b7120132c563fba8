package com.quadero.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.quadero.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";
    public static final int VERSION_CODE = 212;
    public static final String VERSION_NAME = "2.7.25";
}
