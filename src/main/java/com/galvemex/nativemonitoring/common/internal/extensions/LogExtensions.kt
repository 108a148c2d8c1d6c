package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.LogMessage

fun String.toPublic(): LogMessage = LogMessage.Public(this)

fun String.toSerialNumber(): LogMessage = LogMessage.SerialNumber(this)

fun MonitoringDevice.toSerialNumber(): LogMessage = serialNumber.toSerialNumber()

/** The error's type and message, e.g. "Internal: Internal error". */
fun Throwable.toLogError(): String = "${this::class.simpleName}: $message"

/** "success", followed by the detail when there is one. */
fun String.toLogSuccess(): String = if (isEmpty()) "success" else "success: $this"
