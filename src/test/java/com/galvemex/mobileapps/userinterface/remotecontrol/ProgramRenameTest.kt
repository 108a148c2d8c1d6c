package com.galvemex.mobileapps.userinterface.remotecontrol

import androidx.compose.ui.semantics.SemanticsProperties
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
 * Renaming the active program from the home tab in demo mode, through the program customization: the new name
 * reaches the devices and shows in the program list; an empty name is not kept, the program gets its original
 * name back (the view model saves a blank name as a reset).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class ProgramRenameTest {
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

    private fun text(tag: String): String =
        compose.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()

    private fun rename(name: String) {
        compose.onNodeWithTag("remotecontrol_program_settings").performScrollTo().performClick()
        waitUntil("the program customization") { shows("programcustomisation_name") }
        compose.onNodeWithTag("programcustomisation_name").performTextReplacement(name)
        compose.onNodeWithTag("programcustomisation_save").performClick()
        app.idle()
    }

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
