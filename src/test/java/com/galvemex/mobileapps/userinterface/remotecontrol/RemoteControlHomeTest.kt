package com.galvemex.mobileapps.userinterface.remotecontrol

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects as Rc
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The home tab's remote control from the app's start in demo mode: each change the user makes goes to the demo
 * devices (read back through the application layer's remote control) and shows on the screen. The classic app
 * mode's home is the volume control screen; the advanced one's the remote control panel. The classic home also
 * runs with the simulated devices paired through onboarding: their charge and mute.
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
    private val devices = DevicesAtHome(app, compose)

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() = devices.close()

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

    private fun node(text: String, index: Int = 0) = compose.onAllNodesWithText(text)[index]

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** The round button above the label [text] (its icon has no description: the label names it) */
    private fun button(text: String, index: Int = 0): SemanticsNodeInteraction {
        node(text, index).performScrollTo()
        val label = node(text, index).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        return buttons[buttons.fetchSemanticsNodes().indexOfFirst {
            it.boundsInRoot.bottom <= label.top && label.top - it.boundsInRoot.bottom < label.height &&
                label.center.x in it.boundsInRoot.left..it.boundsInRoot.right
        }]
    }

    private fun tapButton(text: String, index: Int = 0) {
        button(text, index).performClick()
        app.idle()
    }

    /** The user drags the thumb of the slider above the [index]th mute button from the value [from] (the slider spans
     * -1..1 over 300 dp, 55 dp above the button; the drag only starts on the thumb) up or down by [dp] (150 dp a step).
     * The screen is drawn first, as the display does: the slider learns its size when it draws. */
    private fun drag(index: Int, from: Float, dp: Int) {
        val view = app.current.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val mute = button("Mute", index)
        mute.performTouchInput { down(Offset(centerX - 1.dp.toPx(), (140 * (1 - from) - 345).dp.toPx())) }
        app.idle()
        mute.performTouchInput { moveBy(Offset(0f, -dp.dp.toPx())); up() }
        app.idle()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun classicHomeShowsTheVolumeControlAndEachChangeReachesTheDevicesAndTheScreen() {
        app.toHomeInDemoMode(classic = true)
        val devices = applicationLayer<RemoteControlManager>()
        waitUntil("the program and a slider") { count("Auto") == 1 && count("Mute") == 1 }
        assertTrue(app.texts().containsAll(listOf("80% Left", "Right 75%")))

        // A slider per side: the left one up, then back down from where its thumb now shows
        tapButton("Split")
        waitUntil("both sides' sliders") { count("Mute") == 2 && count("Join") == 1 }
        drag(0, from = 0f, dp = 160)
        waitUntil("left volume up") { devices.volumeControlValue.firstValue().left == 1.0 }
        assertEquals(0.0, devices.volumeControlValue.firstValue().right!!, 1e-9)
        drag(0, from = 1f, dp = -330)
        waitUntil("left volume down") { devices.volumeControlValue.firstValue().left == -1.0 }

        // Joined again: one slider for both sides, at the lower volume
        tapButton("Join")
        waitUntil("one slider") { count("Mute") == 1 && devices.volumeControlValue.firstValue().right == -1.0 }
        // A drag of a little over half a step's length (150 dp) moves both sides by one step
        drag(0, from = -1f, dp = 90)
        waitUntil("both volumes up") { devices.volumeControlValue.firstValue().let { it.left == 0.0 && it.right == 0.0 } }

        // Mute, and unmute again
        tapButton("Mute")
        waitUntil("muted") { count("Unmute") == 1 }
        assertEquals(true, devices.micAttenuationStates.firstValue().left)
        assertEquals(true, devices.micAttenuationStates.firstValue().right)
        tapButton("Unmute")
        waitUntil("unmuted") { count("Mute") == 1 }
        assertEquals(false, devices.micAttenuationStates.firstValue().left)

        // Program: from the menu that the active program's row opens
        node("Auto").performClick()
        app.idle()
        node("Music").performClick()
        app.idle()
        waitUntil("music active") { count("Music") == 1 && count("Auto") == 0 }
        assertEquals(2, devices.activeProgram.firstValue().id)

        // Back from another tab, the screen shows again with the devices' status, once
        app.clickView(R.id.mobile_navigation_more).clickView(R.id.mobile_navigation)
        waitUntil("the screen again") { count("Music") == 1 && app.texts().filter { "%" in it } == listOf("80% Left", "Right 75%") }
    }

    /** The texts of the dialog open over the screen */
    private fun dialogTexts(): List<String> {
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts).orEmpty()
    }

    /** The simulated devices paired through onboarding in the classic app mode: the status shows their charge, Mute mutes
     * both devices and Unmute undoes it; a side whose charge is under 20 % when it connects again opens the low battery warning */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun classicHomeShowsTheSimulatedDevicesChargeAndMutesThem() {
        devices.prepare(ApplicationProvider.getApplicationContext())
        devices.pairThroughOnboarding(classic = true)
        devices.awaitHome()
        devices.until("the safety information") { ShadowDialog.getLatestDialog()?.isShowing == true }
        app.click("I have read this")
        devices.until("both sides' charge") { app.texts().containsAll(listOf("90% Left", "Right 85%")) }

        fun muted() = SimulatedHearingDevices.all.map { Rc.decodeFlag(it.objects[Rc.MUTE.toShort()]!!) }
        devices.until("the mute button") { count("Mute") == 1 }
        tapButton("Mute")
        devices.until("muted") { count("Unmute") == 1 }
        assertEquals(listOf(true, true), muted())
        tapButton("Unmute")
        devices.until("unmuted") { count("Mute") == 1 }
        assertEquals(listOf(false, false), muted())

        val right = SimulatedHearingDevices.right
        right.objects[MonitoringServiceImpl.BATTERY_LEVEL.toShort()] = byteArrayOf(15)
        SimulatedHearingDevices.goOutOfRange(right)
        right.inRange = true
        devices.until("the right side's low charge") { "Right 15%" in app.texts() && "Battery low" in dialogTexts() }
        assertEquals(listOf("Battery low", "Right hearing device"), dialogTexts())
    }

    @Test
    fun advancedHomeSetsTheBalanceAndEqualizerPresetOnTheDevicesAndTheScreen() {
        app.toHomeInDemoMode()
        val devices = applicationLayer<RemoteControlManager>()
        waitUntil("the balance") { shows("remotecontrol_balance") }
        tap("remotecontrol_balance_stream")
        waitUntil("balance towards streaming") { text("remotecontrol_balance") == "Balance 0.2" }
        assertEquals(0.2, devices.ambientBalanceValue.firstValue(), 1e-9)

        tap("remotecontrol_equalizer_Comfort")
        waitUntil("comfort preset") { text("remotecontrol_equalizer_Comfort").startsWith("\u2713") }
        assertEquals(EqualizerPresetType.Comfort.bands, devices.equalizerBands.firstValue())
    }

    /** Renaming the active program through the program customization, shown in the list and on the panel; an empty
     * name is not kept (the view model saves a blank name as a reset) */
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
        assertEquals("Program: Garden", text("remotecontrol_active_program"))
        assertEquals("Garden", devices.programs.firstValue().first { it.id == id }.customName)

        rename("")
        waitUntil("the original name in the list") { shows(row) && text(row) == original }
        assertEquals("", devices.programs.firstValue().first { it.id == id }.customName)
    }
}
