/*
 * Logs the remote-control values the screens receive from the hearing devices and the values the
 * user sets. Received values, ranges and availability go only to the debug log under the caller's
 * tag. A value the user sets is also sent as the caller's analytics event, with the hosting
 * screen as the value parameter and the program name as the program parameter.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.util.Log
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands

class RemoteControlValueUpdateLogHelper(private val analyticsLogger: AnalyticsLogger) {

    fun logSliderRange(min: Float, max: Float, tag: String) {
        Log.d(tag, "Slider range: $min..$max")
    }

    fun logSliderValueReceived(value: DiscreteRange?, tag: String) {
        Log.d(tag, if (value == null) "No slider value received" else
            "Slider value received: ${value.current} (${value.minimum}..${value.maximum})")
    }

    fun logSliderValueReceived(value: Double, featureTag: String, tag: String) {
        Log.d(tag, "$featureTag value received: $value")
    }

    fun logAvailability(available: Boolean, tag: String) {
        Log.d(tag, "Available: $available")
    }

    fun logEqualizerValueReceived(value: EqualizerBands, tag: String) {
        Log.d(tag, "Equalizer bands received: ${value.toList()}")
    }

    fun logNewSliderValue(event: Event, value: Double, host: String, featureTag: String, programName: String, tag: String) {
        Log.d(tag, "New $featureTag value $value in program $programName")
        logValueEvent(event, host, programName)
    }

    fun logNewSliderValues(event: Event, value: Float, host: String, programName: String, tag: String) {
        Log.d(tag, "New slider value $value in program $programName")
        logValueEvent(event, host, programName)
    }

    fun logNewEqualizerValues(event: Event, value: EqualizerBands, host: String, programName: String, tag: String) {
        Log.d(tag, "New equalizer bands ${value.toList()} in program $programName")
        logValueEvent(event, host, programName)
    }

    private fun logValueEvent(event: Event, host: String, programName: String) {
        analyticsLogger.logEvent(
            event,
            analyticsLogger.makeEventBuilder()
                .withString(Parameter.value, host)
                .withString(Parameter.program, programName)
        )
    }
}
