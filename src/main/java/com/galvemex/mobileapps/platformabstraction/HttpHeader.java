/*
 * Immutable name and value of one request header, as FxService builds them for
 * HttpClient.executeRequest.
 */
package com.galvemex.mobileapps.platformabstraction;

/**
 * One request header: its name and value.
 */
public final class HttpHeader {

    /*package*/ final String key;

    /*package*/ final String value;

    /**
     * Neither argument is checked, so a null key or value is kept as given.
     */
    public HttpHeader(
            String key,
            String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "HttpHeader{" +
                "key=" + key +
                "," + "value=" + value +
        "}";
    }

}
