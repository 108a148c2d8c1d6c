/*
 * The SDK's log of its own events. A message is built from pieces; a Public piece holds nothing
 * about the user and is written as it is.
 */
package com.galvemex.mobilesdk.common.internal.logging

import android.util.Log

internal class Public(val text: String)

internal object PrivacyLoggerImpl {
    fun info(tag: String, vararg messages: Public) {
        Log.i(tag, messages.joinToString("") { it.text })
    }

    fun error(tag: String, vararg messages: Public) {
        Log.e(tag, messages.joinToString("") { it.text })
    }
}
