package com.galvemex.mobileapps.userinterface.remotecontrol

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobilecore.SimulatedHearingDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab with the two stand-in devices paired from the launcher: a side that leaves shows as not connected
 * on the panel and with its retry button on the status above it, until it comes back in range and connects again.
 * Bluetooth turned off opens the Bluetooth-disabled dialog and drops both sides, which connect again once it is
 * back on (the dialog stays until the user closes it).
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
    private val devices = DevicesAtHome(app, compose)

    @Before
    fun devicesAndPermissions() {
        devices.prepare(ApplicationProvider.getApplicationContext())
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() = devices.close()


    /** Whether the status above the panel offers the side's retry button */
    private fun retryShown(button: Int) = app.current.findViewById<View>(button).visibility == View.VISIBLE

    @Test
    fun aSideOutOfRangeShowsNotConnectedWithItsRetryUntilItIsBack() {
        devices.pairThroughOnboarding()
        devices.awaitHome()
        devices.until("both sides connected") { devices.connection("left") == "Connected" && devices.connection("right") == "Connected" }
        assertEquals(false, retryShown(R.id.retry_button_left))

        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.left)
        devices.until("left not connected") { devices.connection("left") == "Not connected" }
        assertEquals("Connected", devices.connection("right"))
        devices.until("left retry shown") { retryShown(R.id.retry_button_left) }
        assertEquals(false, retryShown(R.id.retry_button_right))

        SimulatedHearingDevices.left.inRange = true
        devices.until("left connected again") { devices.connection("left") == "Connected" }
        devices.until("left retry hidden") { !retryShown(R.id.retry_button_left) }
    }

    /** The message of the error dialog open on the current screen */
    private fun errorDialogMessage(): String? =
        ((app.current as FragmentActivity).supportFragmentManager.findFragmentByTag("ErrorDialogFragment") as? ErrorDialogFragment)
            ?.view?.findViewById<TextView>(R.id.error_dialog_message)?.text?.toString()

    @Test
    fun bluetoothTurnedOffShowsItsDialogAndBothSidesNotConnectedUntilItIsBackOn() {
        devices.pairThroughOnboarding()
        devices.awaitHome()
        devices.until("both sides connected") { devices.connection("left") == "Connected" && devices.connection("right") == "Connected" }
        assertEquals(null, errorDialogMessage())

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF)
        app.current.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_ON)
            .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        devices.until("Bluetooth disabled dialog") { errorDialogMessage() == app.current.getString(R.string.volumecontrol_bluetoothdisabled_errormessage) }
        devices.until("both sides not connected") { devices.connection("left") == "Not connected" && devices.connection("right") == "Not connected" }

        app.bluetoothOn()
        devices.until("both sides connected again") { devices.connection("left") == "Connected" && devices.connection("right") == "Connected" }
    }
}
