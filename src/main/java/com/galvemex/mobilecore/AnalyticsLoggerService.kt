package com.galvemex.mobilecore

import android.os.Bundle

/** Hands the core's analytics events to the app */
interface AnalyticsLoggerService {
    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    interface Observer {
        fun onAnalyticsLogger(event: String, params: Bundle)
    }
}
