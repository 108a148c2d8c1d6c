package com.galvemex.nativemonitoring.requiredinterface

/**
 * The log that the host app provides. Every part of a line says whether it may be logged as is
 * (Public) or identifies a device and must be masked by the implementation (SerialNumber).
 */
interface PrivacyLogger {
    fun verbose(tag: String, vararg messages: LogMessage)
    fun info(tag: String, vararg messages: LogMessage)
    fun error(tag: String, vararg messages: LogMessage)
}

sealed class LogMessage(val text: String) {
    class Public(text: String) : LogMessage(text)
    class SerialNumber(text: String) : LogMessage(text)

    override fun toString(): String = text
}
