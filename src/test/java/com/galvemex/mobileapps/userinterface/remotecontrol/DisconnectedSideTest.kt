package com.galvemex.mobileapps.userinterface.remotecontrol

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home tab with the two stand-in devices paired from the launcher: a side that leaves shows as not connected
 * on the panel and with its retry button on the status above it, until it comes back in range and connects again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class DisconnectedSideTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver()
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val cloud = PatientInsightsCloud().also { System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, it.baseUrl) }

    /** As PairingJobTest: devices that offer staying connected, and the process lifecycle androidx.startup sets up */
    @Before
    fun devicesAndProcessLifecycle() {
        SimulatedHearingDevices.reset()
        SimulatedHearingDevices.all.forEach {
            it.advertised = it.advertised.copy(productId = "067-6540;1.0")
            it.objects[RemoteControlObjects.FITTING_ID.toShort()] = ByteBuffer.allocate(8).putLong(946771200).array()
        }
        val startup = AppInitializer.getInstance(application)
        @Suppress("UNCHECKED_CAST")
        val discovered = AppInitializer::class.java.getDeclaredField("mDiscovered").apply { isAccessible = true }.get(startup) as MutableSet<Class<*>>
        discovered.add(ProcessLifecycleInitializer::class.java)
        startup.initializeComponent(ProcessLifecycleInitializer::class.java)
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() {
        app.close()
        runCatching { GalvemexMobile.shared.dispose() }
        cloud.close()
    }

    private fun connection(side: String): String? =
        compose.onAllNodesWithTag("remotecontrol_connection_$side").fetchSemanticsNodes(atLeastOneRootRequired = false)
            .firstOrNull()?.config?.get(SemanticsProperties.Text)?.joinToString()

    /** Whether the status above the panel offers the side's retry button */
    private fun retryShown(button: Int) = app.current.findViewById<View>(button).visibility == View.VISIBLE

    @Test
    fun aSideOutOfRangeShowsNotConnectedWithItsRetryUntilItIsBack() {
        pairAndReachHome()
        until("both sides connected") { connection("left") == "Connected" && connection("right") == "Connected" }
        assertEquals(false, retryShown(R.id.retry_button_left))

        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.left)
        until("left not connected") { connection("left") == "Not connected" }
        assertEquals("Connected", connection("right"))
        until("left retry shown") { retryShown(R.id.retry_button_left) }
        assertEquals(false, retryShown(R.id.retry_button_right))

        SimulatedHearingDevices.left.inRange = true
        until("left connected again") { connection("left") == "Connected" }
        until("left retry hidden") { !retryShown(R.id.retry_button_left) }
    }

    /** Onboarding with real devices as PairingJobTest takes it: paired, streaming and connection steps, home */
    private fun pairAndReachHome() {
        app.launch().click("Get started").click("I have read and understood this information.").click("Continue").click("Next")
        tap("Next")
        tap("HD-L (left), HD-R (right)")
        tap("See instructions")
        tap("Done")
        tap("Continue")
        until("home") { app.current is NavigationActivity }
    }

    /** Lets the app run (activities it starts included) until [condition] holds; the devices answer on threads of their own */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(50)
            app.idle()
        }
    }

    private fun tap(text: String) {
        until(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty() }
        compose.onNodeWithText(text).performClick()
        app.idle()
    }
}
