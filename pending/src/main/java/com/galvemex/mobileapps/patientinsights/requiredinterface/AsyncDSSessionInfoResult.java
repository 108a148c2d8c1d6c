/*
 * Holds the outcome of a session info request as an error code paired with a session group
 * identifier. Both values are fixed in the constructor and only read afterwards.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface;

/**
 * Holds the result of an async data sync session info request.
 */
public final class AsyncDSSessionInfoResult {

  /**
   * Error code of the session info request.
   */
  final AsyncDSSessionInfoErrorCode error;

  /**
   * Identifier of the session group.
   */
  final Long sessionGroupId;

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
    // Either field may be null, and append writes null as the text null, giving for example
    // AsyncDSSessionInfoResult{error=null,sessionGroupId=null}.
    StringBuilder b = new StringBuilder("AsyncDSSessionInfoResult{");
    b.append("error=").append(error);
    b.append(",sessionGroupId=").append(sessionGroupId);
    return b.append("}").toString();
  }

}
