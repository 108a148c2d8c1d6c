package com.galvemex.mobileapps.platformabstraction;

import java.util.HashMap;

/**
 * Builds Url values from text; returns null for text that is no valid URL.
 */
public abstract class UrlFactory {
    public abstract Url createUrl(String url);

    public abstract Url createParameterizedUrl(String url, HashMap<String, String> queryParams);
}
