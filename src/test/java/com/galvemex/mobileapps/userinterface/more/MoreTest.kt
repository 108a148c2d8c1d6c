/*
 * Drives the app from launch into the More tab in demo mode and checks where each entry leads.
 * Before each test, an AppDriver turns Bluetooth on and grants every permission. The key store is
 * installed once for the class, and the driver is closed after each test. The first test opens the
 * entries one at a time from the same More screen, checks each destination and goes back before
 * the next. The second confirms the classic app mode from More, then checks the mode the
 * application layer reports and the screen the app lands on.
 */
package com.galvemex.mobileapps.userinterface.more

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.findNavController
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.applicationLayer
import com.galvemex.mobileapps.userinterface.remotecontrol.toHomeInDemoMode
import com.galvemex.mobileapps.userinterface.remotecontrol.waitUntil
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

/** The More tab from the app's start: it lists its entries, and each opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class MoreTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    /**
     * The empty rule launches no activity of its own, so the nodes it finds belong to whatever
     * activity the driver has in front.
     */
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

    /**
     * Returns the id of the destination that the current activity's nav host shows, or null when
     * it shows none; the tests compare it with navigation ids.
     */
    private fun destination() = app.current.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * True when at least one node carries the text; unlike onNodeWithText, it fails neither on
     * zero matches nor on several.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun moreListsItsEntriesAndEachOpensItsScreen() {
        app.toHomeInDemoMode().clickView(R.id.mobile_navigation_more)
        assertEquals(R.id.navigation_more, destination())
        val entries = mapOf(
            R.string.app_mode_header to R.id.navigation_app_mode,
            R.string.appsettings_appearance to R.id.navigation_appearance,
            R.string.appsettings_analytics to R.id.navigation_analytics,
            R.string.appsettings_demomode to R.id.navigation_demo_mode,
            R.string.appsettings_privacypolicy to R.id.navigation_privacy_policy,
            R.string.appsettings_aboutapp to R.id.navigation_about_the_app,
        )
        // These are entries the More screen may leave out, each with every destination it may
        // open. Insights accepts three destinations, so the check passes whichever Insights screen
        // the current state leads to.
        val optional = mapOf(
            R.string.appsettings_insights_settings to listOf(
                R.id.navigation_insights_settings, R.id.navigation_insights_not_activated, R.id.navigation_insights_not_available
            ),
            R.string.notification_center_title to listOf(R.id.navigation_notification_center),
            R.string.appsettings_warnings_and_info to listOf(R.id.navigation_warnings_and_info),
        )
        val title = { id: Int -> androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getString(id) }
        // All required entries must show before any is clicked; the optional entries are judged
        // only after this holds.
        waitUntil("the More entries") { entries.keys.all { shows(title(it)) } }
        // Each required destination becomes a one-item list so both maps share a shape, and an
        // optional entry joins only if it shows now, so an entry missing from the screen is never
        // clicked; the key sets differ, so + drops nothing.
        val opened = (entries.mapValues { listOf(it.value) } + optional.filterKeys { shows(title(it)) })
        opened.forEach { (text, screens) ->
            compose.onNodeWithText(title(text)).performScrollTo().performClick()
            app.idle()
            // On failure, the message names the entry and the destination actually reached.
            assertTrue("${title(text)} opened ${destination()}", destination() in screens)
            // System back, left unhandled by the screen's view model, returns to More in the same activity
            val home = app.current
            app.back()
            // The same instance, not finishing, shows that back popped the nav stack rather than
            // closing the activity.
            assertTrue(app.current === home && !home.isFinishing)
            // Waiting for the entry's text as well as the destination keeps the next pass from
            // clicking before the list is shown again.
            waitUntil("More again after ${title(text)}") { destination() == R.id.navigation_more && shows(title(text)) }
        }
    }

    @Test
    fun appModeConfirmedFromMoreGoesOnAtHomeInThatMode() {
        app.toHomeInDemoMode().clickView(R.id.mobile_navigation_more)
        waitUntil("More's app mode entry") { shows("App mode") }
        compose.onNodeWithText("App mode").performScrollTo().performClick()
        // The mode is read right after Confirm, with no further wait, so confirming must already
        // have applied it.
        app.idle().clickView(R.id.app_mode_classic).click("Confirm")
        assertEquals(AppMode.CLASSIC, applicationLayer<AppModeManager>().getAppMode())
        // After confirming, the user is in the navigation activity at its home destination, not in
        // More.
        assertTrue(app.current is NavigationActivity)
        assertEquals(R.id.navigation_home, destination())
    }
}
