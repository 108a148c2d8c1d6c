/*
 * Identifies the fitting in a device: the time it was last written, in seconds since the Unix
 * epoch.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import java.util.Date

data class FittingId(val seconds: Long) {
    val modificationDate: Date get() = Date(seconds * 1000)
}
