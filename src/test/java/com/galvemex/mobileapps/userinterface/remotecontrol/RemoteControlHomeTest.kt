package com.galvemex.mobileapps.userinterface.remotecontrol

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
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
 * The home tab's remote control from the app's start in demo mode: each change the user makes goes to the demo
 * devices (read back through the application layer's remote control) and shows on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class RemoteControlHomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver()

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() = app.close()

    private fun shows(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    private fun tap(tag: String) {
        compose.onNodeWithTag(tag).performScrollTo().performClick()
        app.idle()
    }

    private fun text(tag: String): String =
        compose.onNodeWithTag(tag).fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString()

    private fun rename(name: String) {
        tap("remotecontrol_program_settings")
        waitUntil("the program customization") { shows("programcustomisation_name") }
        compose.onNodeWithTag("programcustomisation_name").performTextReplacement(name)
        compose.onNodeWithTag("programcustomisation_save").performClick()
        app.idle()
    }

    @Test
    fun homeShowsBothDemoDevicesAndEachChangeReachesTheDevicesAndTheScreen() {
        app.toHomeInDemoMode()
        val devices = applicationLayer<RemoteControlManager>()
        waitUntil("both sides") { shows("remotecontrol_volume_left") && shows("remotecontrol_volume_right") }
        compose.onNodeWithTag("remotecontrol_connection_left").assertTextEquals("Connected")
        compose.onNodeWithTag("remotecontrol_connection_right").assertTextEquals("Connected")
        compose.onNodeWithTag("remotecontrol_volume_left").assertTextEquals("Volume 0")

        // Volume: one side up, then both down
        tap("remotecontrol_volume_up_left")
        waitUntil("left volume up") { text("remotecontrol_volume_left") == "Volume 0.1" }
        assertEquals(0.1, devices.volumeControlValue.firstValue().left!!, 1e-9)
        assertEquals(0.0, devices.volumeControlValue.firstValue().right!!, 1e-9)
        tap("remotecontrol_volume_down_both")
        waitUntil("both volumes down") { text("remotecontrol_volume_right") == "Volume -0.1" }
        compose.onNodeWithTag("remotecontrol_volume_left").assertTextEquals("Volume 0")
        assertEquals(-0.1, devices.volumeControlValue.firstValue().right!!, 1e-9)

        // Mute, and unmute again
        tap("remotecontrol_mute")
        waitUntil("muted") { text("remotecontrol_volume_left") == "Volume 0 (muted)" }
        assertEquals(true, devices.micAttenuationStates.firstValue().left)
        assertEquals(true, devices.micAttenuationStates.firstValue().right)
        compose.onNodeWithTag("remotecontrol_mute").assertTextEquals("Unmute")
        tap("remotecontrol_mute")
        waitUntil("unmuted") { text("remotecontrol_volume_left") == "Volume 0" }
        assertEquals(false, devices.micAttenuationStates.firstValue().left)

        // Program
        tap("remotecontrol_program_2")
        waitUntil("program 2 active") { text("remotecontrol_program_2").startsWith("\u2713") }
        assertEquals(2, devices.activeProgram.firstValue().id)

        // Balance (advanced app mode)
        tap("remotecontrol_balance_stream")
        waitUntil("balance towards streaming") { text("remotecontrol_balance") == "Balance 0.2" }
        assertEquals(0.2, devices.ambientBalanceValue.firstValue(), 1e-9)

        // Equalizer preset
        tap("remotecontrol_equalizer_Comfort")
        waitUntil("comfort preset") { text("remotecontrol_equalizer_Comfort").startsWith("\u2713") }
        assertEquals(EqualizerPresetType.Comfort.bands, devices.equalizerBands.firstValue())
    }

    /** Renaming the active program through the program customization; an empty name is not kept (the view model
     * saves a blank name as a reset) */
    @Test
    fun theActiveProgramTakesANewNameAndAnEmptyNameGivesItsOriginalNameBack() {
        app.toHomeInDemoMode()
        val devices = applicationLayer<RemoteControlManager>()
        waitUntil("the programs") { shows("remotecontrol_program_settings") }
        val id = devices.activeProgram.firstValue().id
        val row = "remotecontrol_program_$id"
        val original = text(row)

        rename("Garden")
        waitUntil("the new name in the list") { shows(row) && text(row) == "\u2713 Garden" }
        assertEquals("Garden", devices.programs.firstValue().first { it.id == id }.customName)

        rename("")
        waitUntil("the original name in the list") { shows(row) && text(row) == original }
        assertEquals("", devices.programs.firstValue().first { it.id == id }.customName)
    }
}
