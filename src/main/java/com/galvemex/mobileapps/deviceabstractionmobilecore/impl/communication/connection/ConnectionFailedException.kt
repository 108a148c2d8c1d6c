package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobilecore.ConnectionFailureReason

/**
 * This exception is thrown if a connection attempt failed.
 *
 * @property reason The reason why the connection could not be established.
 */
public data class ConnectionFailedException(val reason: ConnectionFailureReason) : Throwable()
