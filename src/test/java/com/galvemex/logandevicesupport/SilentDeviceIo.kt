package com.galvemex.logandevicesupport

import com.galvemex.logandevicesupport.requiredInterface.InMemoryDeviceIo
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.requiredInterface.PrivacyLogger
import com.galvemex.logandevicesupport.utilities.PublicString

/** The in-memory devices with a logger that drops messages, so tests run without Android's log. */
fun silentDeviceIo() = InMemoryDeviceIo(object : PrivacyLogger {
    override fun logMessage(severity: MessageSeverity, tag: String, message: PublicString) {}
})
