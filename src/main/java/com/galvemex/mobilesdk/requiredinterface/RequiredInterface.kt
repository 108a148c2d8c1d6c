/*
 * What the host app gives the SDK: the app's context and its product information database, so that
 * the SDK can configure the core itself; the handler of its main thread; a logger for the SDK's
 * debug lines; the analytics logger that receives the SDK's analytics payloads, and whether the
 * user consented to analytics.
 */
package com.galvemex.mobilesdk.requiredinterface

import android.content.Context
import android.os.Handler
import com.galvemex.mobilecore.InfoAccessPoint

interface RequiredInterface {
    val context: Context
    val infoAccessPoint: InfoAccessPoint
    val handler: Handler
    val logger: Logger
    val analyticsLogger: AnalyticsLogger

    /** Read each time analytics are about to be stored or sent, so a withdrawn consent counts at once */
    fun isAnalyticsConsentGranted(): Boolean

    fun toAnalyticsConsentProvider() = AnalyticsConsentProvider { isAnalyticsConsentGranted() }
}

interface Logger {
    fun debug(tag: String, message: String)
}

/** Receives one analytics payload, a JSON document */
interface AnalyticsLogger {
    fun log(payload: String)
}

/** Whether analytics may be collected now */
fun interface AnalyticsConsentProvider {
    fun isConsentGranted(): Boolean
}
