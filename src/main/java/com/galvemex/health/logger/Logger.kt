package com.galvemex.health.logger

import android.util.Log
import com.galvemex.health.logger.debugging.DebugMessage

// The pieces of a message are joined without separators into one log line.

fun logD(tag: String, vararg messages: DebugMessage) {
    Log.d(tag, messages.joinToString("") { it.text })
}

fun logW(tag: String, vararg messages: DebugMessage) {
    Log.w(tag, messages.joinToString("") { it.text })
}
