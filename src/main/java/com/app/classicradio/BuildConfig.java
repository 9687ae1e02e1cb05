package com.app.classicradio;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.radio.tavan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tavan";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";

    // ID рекламных блоков Яндекса
    public static final String YANDEX_NATIVE_ID = "YOUR_YANDEX_NATIVE_ID";
    public static final String YANDEX_BANNER_ID = "YOUR_YANDEX_BANNER_ID";
    public static final String YANDEX_INTERSTITIAL_ID = "YOUR_YANDEX_INTERSTITIAL_ID";
}
