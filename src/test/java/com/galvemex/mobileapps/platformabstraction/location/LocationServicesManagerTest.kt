/*
 * Checks LocationServicesManager against Robolectric's settings and broadcasts. The location mode
 * is written to secure settings, a providers-changed broadcast is sent, and the main looper is
 * drained so that the manager's receiver runs. Each registered observer then gets the enabled
 * state read at that moment. Unregistering the only observer must also unregister the broadcast
 * receiver.
 */
package com.galvemex.mobileapps.platformabstraction.location

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.platformabstraction.LocationServicesObserver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServicesManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built with no current activity and a logger that drops every message.
     */
    private val manager = LocationServicesManager(
        context,
        object : ActivityProvider { override val currentActivity: Activity? = null },
        object : PlatformLogger() { override fun log(level: LogLevel, message: String) {} }
    )

    private fun setMode(mode: Int) {
        Settings.Secure.putInt(context.contentResolver, Settings.Secure.LOCATION_MODE, mode)
    }

    private fun broadcastChange() {
        context.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        // Broadcasts are delivered on the main looper, so the looper is idled to run the receiver
        // before the test asserts anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun observersGetTheCurrentStateOnEachChangeUntilTheLastOneLeaves() {
        val received = mutableListOf<Boolean>()
        val observer = object : LocationServicesObserver() {
            override fun onEnabledStateChanged(enabled: Boolean) { received.add(enabled) }
        }
        // The receiver count before registering lets the count after unregistering show that the
        // manager removed its own receiver.
        val receiversBefore = shadowOf(context).registeredReceivers.size
        manager.registerObserver(observer)

        setMode(Settings.Secure.LOCATION_MODE_OFF)
        broadcastChange()
        // Battery-saving mode is reported as enabled.
        setMode(Settings.Secure.LOCATION_MODE_BATTERY_SAVING)
        broadcastChange()
        // Exactly one value per broadcast, so registering does not itself report a state.
        assertEquals(listOf(false, true), received)

        manager.unregisterObserver(observer)
        assertEquals(receiversBefore, shadowOf(context).registeredReceivers.size)
    }
}
