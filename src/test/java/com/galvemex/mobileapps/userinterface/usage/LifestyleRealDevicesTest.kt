/*
 * Pairs the simulated devices through onboarding after a usage-logging object has been written
 * into each of them. It then opens the Lifestyle tab and waits until the environments' shares
 * match what those counters imply. The object is set before Bluetooth, permissions and pairing, so
 * it is already there when the app first reads the devices. DevicesAtHome is prepared before each
 * test and closed after it, and it provides the waiting used by the checks.
 */
package com.galvemex.mobileapps.userinterface.usage

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatVoiceDetection
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobilecore.SimulatedHearingDevices
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Lifestyle tab with the simulated devices paired through onboarding: usage by environment as their usage logging counted it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class LifestyleRealDevicesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver()
    private val devices = DevicesAtHome(app, compose)

    @Before
    fun start() = devices.prepare(ApplicationProvider.getApplicationContext())

    @After
    fun close() = devices.close()

    /**
     * A node has to carry both the label and the percentage, so each share must sit on the same
     * merged node as its environment.
     */
    private fun shows(label: String, percentage: String) =
        compose.onAllNodes(hasText(label) and hasText(percentage)).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()

    /**
     * allocate zero-fills the buffer, so every counter not written is 0. Each counter is a 4-byte
     * little-endian int, so index 20 starts at byte 80 and index 17 at byte 68. 21_600 s is 6 h
     * and 14_400 s is 4 h; out of 10 h that gives 60 % quiet, 40 % music and 0 % noise.
     */
    @Test
    fun lifestyleShowsTheUsageByEnvironmentThatTheDevicesCounted() {
        // Both devices heard 6 hours of quiet and 4 of music, no voice (the 21st and 18th of the 26 counters)
        val usage = ByteBuffer.allocate(UsageLoggingGhostAutomatVoiceDetection.SERIALIZED_BYTE_COUNT).order(ByteOrder.LITTLE_ENDIAN).putInt(4 * 20, 21_600).putInt(4 * 17, 14_400).array()
        // The same bytes are stored in every simulated device under the object's id converted to
        // Short, so both sides report identical usage.
        SimulatedHearingDevices.all.forEach { it.objects[DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION.objectId.toShort()] = usage }
        app.bluetoothOn()
        app.grantAllPermissions()
        devices.pairThroughOnboarding()
        devices.awaitHome()

        app.clickView(R.id.mobile_navigation_lifestyle)
        // The quiet share is waited for first; the music and noise shares are then checked
        // together.
        devices.until("the devices' usage") { shows("Quiet", "60 %") }
        devices.until("music") { shows("Music", "40 %") && shows("Noise", "0 %") }
    }
}
