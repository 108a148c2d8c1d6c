/*
 * Checks that RemoteControlValueUpdateLogHelper reports to analytics only the equalizer values the
 * user sets, and not the ones received from the devices.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteControlValueUpdateLogHelperTest {
    @Test
    fun valuesTheUserSetsAreReportedWithHostAndProgramAndReceivedOnesAreNot() {
        val analytics = RecordingAnalyticsLogger()
        val helper = RemoteControlValueUpdateLogHelper(analytics)

        // A received value is logged first; it must add nothing to the recorded events.
        helper.logEqualizerValueReceived(EqualizerBands(1, 2, 3), "tag")
        helper.logNewEqualizerValues(Event.equalizerAdjusted, EqualizerBands(1, 2, 3), "advanced_controls", "Music", "tag")

        // Exactly one event is expected: the name, plus the value and the program as parameters.
        // The bands and "tag" appear in neither.
        assertEquals(
            listOf("equalizer_adjusted" to mapOf("value" to "advanced_controls", "program" to "Music")),
            analytics.events
        )
    }
}
