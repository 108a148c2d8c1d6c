/*
 * Wraps URL text without checking it; UrlFactory validates, while FxService builds one directly
 * from the fx endpoint.
 */
package com.galvemex.mobileapps.platformabstraction;

/**
 * An absolute URL as text.
 */
public final class Url {

    /*package*/ final String url;

    public Url(
            String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Url{" +
                "url=" + url +
        "}";
    }

}
