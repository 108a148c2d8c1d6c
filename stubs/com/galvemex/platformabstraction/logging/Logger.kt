/*
 * Stand-in for the platform-abstraction SDK library (not available here): writes each message to
 * the Android log under one tag, at the priority of its level.
 */
package com.galvemex.platformabstraction.logging

import android.util.Log

class Logger(private val tag: String) {

    fun log(level: LogLevel, message: String) {
        val priority = when (level) {
            LogLevel.ERROR -> Log.ERROR
            LogLevel.WARNING -> Log.WARN
            LogLevel.INFO -> Log.INFO
            LogLevel.DEBUGGING -> Log.DEBUG
            LogLevel.VERBOSE -> Log.VERBOSE
        }
        Log.println(priority, tag, message)
    }
}
