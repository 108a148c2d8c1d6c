/*
 * What the host app provides to the log and device support services: a logger that takes only
 * messages marked public (free of personal data), with a severity.
 */
package com.galvemex.logandevicesupport.requiredInterface

import android.util.Log
import com.galvemex.logandevicesupport.utilities.PublicString

enum class MessageSeverity(val priority: Int) {
    DEBUG(Log.DEBUG),
    WARNING(Log.WARN),
    ERROR(Log.ERROR),
}

interface PrivacyLogger {
    fun logMessage(severity: MessageSeverity, tag: String, message: PublicString)

    fun debug(tag: String, message: PublicString) = logMessage(MessageSeverity.DEBUG, tag, message)
    fun warning(tag: String, message: PublicString) = logMessage(MessageSeverity.WARNING, tag, message)
    fun error(tag: String, message: PublicString) = logMessage(MessageSeverity.ERROR, tag, message)
}

/** A logger that writes to the Android log. */
object LogcatPrivacyLogger : PrivacyLogger {
    override fun logMessage(severity: MessageSeverity, tag: String, message: PublicString) {
        Log.println(severity.priority, tag, message.value)
    }
}
