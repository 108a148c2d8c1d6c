/*
 * The SDK's log of its own events. A message is built from pieces; a Public piece holds nothing
 * about the user and is written as it is, a Private one (an address, a serial number) is written
 * only as a hash, so that entries about the same thing can be matched without showing it.
 */
package com.galvemex.mobilesdk.common.internal.logging

import android.util.Log

internal sealed class LogPiece(val text: String)

internal class Public(text: String) : LogPiece(text)

internal class Private(value: String) : LogPiece("#" + value.hashCode().toUInt().toString(16))

/** A device's serial number, logged as a tag of the entry */
internal class SerialNumber(val value: String)

internal object LogExtensions {
    fun SerialNumber.toTagLog(): Array<LogPiece> = arrayOf(Public("[SN "), Private(value), Public("] "))
}

internal object PrivacyLoggerImpl {
    private fun Array<out LogPiece>.joined() = joinToString("") { it.text }

    fun debug(tag: String, vararg messages: LogPiece) {
        Log.d(tag, messages.joined())
    }

    fun info(tag: String, vararg messages: LogPiece) {
        Log.i(tag, messages.joined())
    }

    fun error(tag: String, vararg messages: LogPiece) {
        Log.e(tag, messages.joined())
    }
}
