package com.galvemex.mobile.sdk;

public final class R {
    private R() {}

    public static final class string {
        public static final int galvemex_mobile_sdk_app_name = 2132018366;

        private string() {}
    }
}
