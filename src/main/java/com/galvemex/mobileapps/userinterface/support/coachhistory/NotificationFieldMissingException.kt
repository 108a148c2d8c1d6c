/*
 * Exception that only wraps a cause and has no message of its own.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

class NotificationFieldMissingException(cause: Throwable) : Exception(cause)
