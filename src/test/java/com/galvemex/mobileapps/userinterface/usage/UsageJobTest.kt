/*
 * Starts the app from its launcher in demo mode and opens the lifestyle tab before each test. One
 * test checks the demo devices' average daily wearing time. The other sets a steps goal, leaves
 * its screen and comes back to it. Destinations are read from the home activity's navigation
 * controller, and app.idle runs after each click that navigates.
 */
package com.galvemex.mobileapps.userinterface.usage

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** The lifestyle tab of the app started from its launcher in demo mode: the demo devices' usage and the health goals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class UsageJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver()

    @Before
    fun toTheLifestyleTabInDemoMode() {
        app.bluetoothOn()
        app.grantAllPermissions()
        // The whole launch, introduction and app-mode step runs for every test, so each one starts
        // on the lifestyle tab.
        app.launch().click("Try demo mode").acceptIntroduction().click("Next")
        app.clickView(R.id.mobile_navigation_lifestyle)
    }

    @After
    fun close() = app.close()

    private fun destination() = (app.current as NavigationActivity).findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * assertTextEquals compares the whole text, so the "hours" and "minutes" format is checked
     * along with the value.
     */
    @Test
    fun lifestyleShowsTheDemoDevicesAverageDailyWearingTime() {
        // The demo devices are worn 6 hours a day
        compose.onNodeWithTag("usage_wearing_time").assertTextEquals("6 hours 0 minutes")
    }

    /**
     * The goal starts at 10,000, and each More raises it by 1,000, so two clicks give 11,000.
     */
    @Test
    fun aStepsGoalThatIsSetIsShownAndKept() {
        compose.onNodeWithText("Steps today").performClick()
        app.idle()
        assertEquals(R.id.navigation_health_item_settings, destination())
        compose.onNodeWithTag("health_goal_value").assertTextEquals("10,000")
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithTag("health_goal_value").assertTextEquals("11,000")

        // Back must return to the lifestyle tab; opening Steps today again then has to show the
        // goal that was set, not the starting one.
        app.back()
        assertEquals(R.id.navigation_lifestyle, destination())
        compose.onNodeWithText("Steps today").performClick()
        // A failed assertion inside runCatching only means the stored goal has not arrived yet, so
        // waitUntil keeps polling.
        app.idle()
        // The stored goal is read in the background: the rule's default shows until it is there
        waitUntil("the stored goal") { runCatching { compose.onNodeWithTag("health_goal_value").assertTextEquals("11,000") }.isSuccess }
    }
}
