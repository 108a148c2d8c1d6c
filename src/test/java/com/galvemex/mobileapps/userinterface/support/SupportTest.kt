/*
 * Enters demo mode from the launcher, opens the support tab, then follows the coach history button
 * and a demo coach message. At each step it checks the destination of the home navigation
 * controller and the texts shown. Compose nodes are waited for by tag with waitUntil before each
 * click, since they need not be there when the tab or screen is first opened.
 */
package com.galvemex.mobileapps.userinterface.support

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The support tab of the app from its launcher (demo mode): the coach history and a coach message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class SupportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    private val app = AppDriver()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() = app.close()

    /**
     * With atLeastOneRootRequired false, fetchSemanticsNodes returns an empty list instead of
     * failing while no Compose root exists, which lets waitUntil keep polling.
     */
    private fun shows(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()

    @Test
    fun supportShowsTheCoachHistoryAndAMessageOpens() {
        app.launch().click("Try demo mode").acceptIntroduction().click("Next")
        // The activity is taken before switching tabs, and the same navigation controller is used
        // for both destination checks.
        val home = app.current as NavigationActivity
        app.clickView(R.id.mobile_navigation_support)
        waitUntil("the Support page") { shows("support_button_COACH_HISTORY") }
        compose.onNodeWithTag("support_button_COACH_HISTORY").performClick()
        // Idling after the click lets the navigation run before the current destination is read.
        app.idle()
        val navController = home.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_coach_history, navController.currentDestination?.id)
        // With substring true only part of the history text has to match.
        compose.onNodeWithText("Wear them all day", substring = true).assertIsDisplayed()

        // The history list can fill after navigation, so the message node is waited for on its own
        // before it is clicked.
        waitUntil("the coach message in the history") { shows("coach_message_demo-coach-0") }
        compose.onNodeWithTag("coach_message_demo-coach-0").performClick()
        app.idle()
        assertEquals(R.id.navigation_coach_message, navController.currentDestination?.id)
        // Both the title and part of the body must be displayed on the message screen.
        compose.onNodeWithText("Keep your hearing devices clean").assertIsDisplayed()
        compose.onNodeWithText("Wipe your hearing devices with a dry cloth", substring = true).assertIsDisplayed()
    }
}
