/*
 * Pairs an error code with a session group id, as delivered to session info observers, and adds
 * getters and a toString for logging. The fields are final and unchecked; the id is a boxed Long,
 * so it may be null.
 */
package com.galvemex.mobileapps.requiredinterface;

public final class AsyncDSSessionInfoResult {

    /*package*/ final AsyncDSSessionInfoErrorCode error;

    /*package*/ final Long sessionGroupId;

    public AsyncDSSessionInfoResult(
            AsyncDSSessionInfoErrorCode error,
            Long sessionGroupId) {
        this.error = error;
        this.sessionGroupId = sessionGroupId;
    }

    public AsyncDSSessionInfoErrorCode getError() {
        return error;
    }

    public Long getSessionGroupId() {
        return sessionGroupId;
    }

    @Override
    public String toString() {
        return "AsyncDSSessionInfoResult{" +
                "error=" + error +
                "," + "sessionGroupId=" + sessionGroupId +
        "}";
    }

}
