/*
 * The SDK's connection analytics: the connection, pairing and discovery events it kept are sent to
 * the host's analytics logger when the user consented.
 */
package com.galvemex.mobilesdk.services.connection

import com.galvemex.mobilesdk.common.SMError

interface ConnectionService {
    /** Sends the kept events and forgets them; completes with null, or with the error that stopped it */
    fun logDataToAnalyticsLogger(completion: (SMError?) -> Unit)
}
