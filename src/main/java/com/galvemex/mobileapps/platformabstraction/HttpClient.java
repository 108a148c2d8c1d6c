package com.galvemex.mobileapps.platformabstraction;

import java.util.ArrayList;

/**
 * Sends one HTTP request and blocks until its response is read.
 */
public abstract class HttpClient {
    public abstract HttpResponse executeRequest(HttpRequestType requestType, Url url, ArrayList<HttpHeader> headers, String body);
}
