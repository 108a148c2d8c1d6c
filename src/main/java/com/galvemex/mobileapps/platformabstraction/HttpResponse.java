/*
 * Immutable result of one HttpClient request; FxService compares its status with OK and logs its
 * message when the request failed.
 */
package com.galvemex.mobileapps.platformabstraction;

/**
 * What HttpClient.executeRequest returns: the status, the server's status message and the body.
 */
public final class HttpResponse {

    /*package*/ final HttpStatusCode status;

    /*package*/ final String responseMessage;

    /*package*/ final String responseData;

    /**
     * No argument is checked; any of the three may be null as passed.
     */
    public HttpResponse(
            HttpStatusCode status,
            String responseMessage,
            String responseData) {
        this.status = status;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    /**
     * Statuses without a constant of their own arrive as UNSPECIFIED, so only OK counts as success
     * in FxService.
     */
    public HttpStatusCode getStatus() {
        return status;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseData() {
        return responseData;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "status=" + status +
                "," + "responseMessage=" + responseMessage +
                "," + "responseData=" + responseData +
        "}";
    }

}
