package com.galvemex.mobileapps.userinterface.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AUTO_ON_SWITCH_TAG
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WIDE_BAND_SWITCH_TAG
import com.galvemex.mobilecore.SimulatedHearingDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The devices' settings with the simulated devices paired from the launcher: what the devices hold shows, double-tap
 * settings that differ are aligned from home, and a settings page gives way to the no-connection screen only while a
 * side is away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class DeviceSettingsWithDevicesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()

        /** The devices' objects of auto on, adaptive bandwidth (wide band) and the double-tap action */
        const val AUTO_ON: Short = 0x0530
        const val ADAPTIVE_BANDWIDTH: Short = 0x0532
        const val DOUBLE_TAP_ACTION: Short = 0x0534
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver()
    private val devices = DevicesAtHome(app, compose)

    @Before
    fun devicesAndPermissions() {
        devices.prepare(ApplicationProvider.getApplicationContext())
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() = devices.close()

    private fun home() {
        devices.pairThroughOnboarding()
        devices.awaitHome()
        devices.until("both sides connected") { devices.connection("left") == "Connected" && devices.connection("right") == "Connected" }
    }


    private fun navController() = app.current.findNavController(R.id.nav_host_fragment)

    /** Whether the auto on switch shows on, once the page shows it */
    private fun autoOnShown() = devices.until("the auto on switch on") { runCatching { compose.isOn(app, AUTO_ON_SWITCH_TAG) }.getOrNull() == true }

    private fun alignmentDialog() = (app.current as FragmentActivity).supportFragmentManager.findFragmentByTag("HDAlignmentDoubleTapDialogFragment")

    /** The texts a dialog's view shows */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun theDevicesSettingsFollowTheDevicesAndTheNoConnectionScreenShowsOnceWhileASideIsAway() {
        SimulatedHearingDevices.left.objects[DOUBLE_TAP_ACTION] = byteArrayOf(1) // voice assistant
        SimulatedHearingDevices.right.objects[DOUBLE_TAP_ACTION] = byteArrayOf(2) // pause and resume streaming
        SimulatedHearingDevices.all.forEach { it.objects[AUTO_ON] = byteArrayOf(1) }
        home()

        // Their double-tap settings differ: home offers to align them, and the right side takes the left's
        val description = app.current.getString(R.string.hdalignment_doubletap_description)
        devices.until("the alignment dialog") { alignmentDialog()?.view?.let { description in texts(it) } == true }
        app.click("Synchronize")
        devices.until("the right side aligned") { SimulatedHearingDevices.right.objects[DOUBLE_TAP_ACTION]?.get(0) == 1.toByte() }
        assertEquals(null, alignmentDialog())

        // Auto on shows what the devices hold; with both sides connected the page stays
        app.tab(R.id.mobile_navigation_devices)
        compose.tap(app, "Auto on")
        devices.until("the auto on page") { navController().currentDestination?.id == R.id.navigation_auto_on }
        autoOnShown()
        repeat(10) { Thread.sleep(100); app.idle() }
        assertEquals(R.id.navigation_auto_on, navController().currentDestination?.id)

        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.left)
        devices.until("the no-connection screen") { navController().currentDestination?.id == R.id.navigation_no_connection }
        assertTrue(app.awaitTexts("The hearing devices are not connected.").contains("The hearing devices are not connected."))
        assertEquals(1, navController().currentBackStack.value.count { it.destination.id == R.id.navigation_no_connection })

        // Back in range the side connects again and the screen gives way to the page
        SimulatedHearingDevices.left.inRange = true
        devices.until("the left side linked again") { SimulatedHearingDevices.left.link != null }
        devices.until("the page again") { navController().currentDestination?.id == R.id.navigation_auto_on }
        autoOnShown()
    }

    /** Wide band switched on, then auto on: the pages replace each other while both sides stay connected, and the
     * no-connection screen does not open */
    @Test
    fun wideBandOnThenAutoOnKeepsThePageWhileBothSidesAreConnected() {
        SimulatedHearingDevices.all.forEach { it.objects[ADAPTIVE_BANDWIDTH] = byteArrayOf(0); it.objects[AUTO_ON] = byteArrayOf(1) }
        home()
        app.tab(R.id.mobile_navigation_devices)
        val destinations = mutableListOf<Int>()
        navController().addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        compose.tap(app, "Adaptive Bluetooth")
        compose.toggle(app, WIDE_BAND_SWITCH_TAG)
        compose.awaitSwitch(app, WIDE_BAND_SWITCH_TAG, true)
        app.back()
        // The user reads the list a moment, longer than the connection service keeps its state for the last page
        repeat(20) { Thread.sleep(100); app.idle() }
        compose.tap(app, "Auto on")
        devices.until("the auto on page") { navController().currentDestination?.id == R.id.navigation_auto_on }
        repeat(30) { Thread.sleep(100); app.idle() }
        assertEquals(R.id.navigation_auto_on, navController().currentDestination?.id)
        assertTrue(R.id.navigation_no_connection !in destinations)
    }
}
