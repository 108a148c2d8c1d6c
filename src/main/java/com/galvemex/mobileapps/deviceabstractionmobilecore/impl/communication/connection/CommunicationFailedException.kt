/*
 * Wraps a mobilecore CommunicationFailureReason in a Throwable, with data-class equality based on
 * that reason.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobilecore.CommunicationFailureReason

data class CommunicationFailedException (val reason: CommunicationFailureReason)
    : Throwable() {}
