/*
 * Identifies the fitting in a device: the time it was last written, in seconds since the Unix
 * epoch. hashId is the SHA-256 (lower-case hex) of those seconds as 8 big-endian bytes, the form in
 * which the fitting is named to the patient-insights service.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Date

data class FittingId(val seconds: Long) {
    val modificationDate: Date get() = Date(seconds * 1000)

    val hashId: String
        get() = MessageDigest.getInstance("SHA-256").digest(ByteBuffer.allocate(8).putLong(seconds).array())
            .joinToString("") { "%02x".format(it) }
}
