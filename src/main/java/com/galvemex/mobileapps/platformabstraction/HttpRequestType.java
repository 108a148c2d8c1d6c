package com.galvemex.mobileapps.platformabstraction;

/**
 * HTTP method of a request sent through HttpClient.
 */
public enum HttpRequestType {
    POST,
    PUT,
    GET,
    DELETE
}
