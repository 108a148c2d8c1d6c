/*
 * Drives the whole app through AppDriver, from launch into demo mode, then works the More and
 * Support tabs. It covers appearance surviving recreation, the coach notification switch
 * persisting, the notifications-off advice, leaving demo mode, each developer-menu screen, the
 * rating days field and the videos list. Compose screens are driven by the ComposeTestRule
 * helpers, which idle the app on every poll. View screens are driven by AppDriver's click and
 * awaitTexts, which poll up to 100 times at 100 ms. The fake keystore is installed once for the
 * class; each test starts with Bluetooth on and every permission granted, and the driver is closed
 * afterwards.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging.DataLoggingActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingActivity
import com.galvemex.mobileapps.userinterface.settings.notifications.COACH_NOTIFICATIONS_SWITCH_TAG
import com.galvemex.mobileapps.userinterface.settings.videos.VideosActivity
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The More tab's app settings, the developer menu and the videos, from the app's start in demo mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class AppSettingsTest {
    companion object {
        /**
         * Runs once before any test of the class, so the fake keystore is in place before the app
         * first starts.
         */
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    /**
     * The empty rule launches no activity of its own; it finds Compose content in the activities
     * the driver starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit creates a new test instance per test, so each test gets its own driver.
     */
    private val app = AppDriver()

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() = app.close()

    @Test
    fun appearanceIsKeptWhenTheActivityStartsAgain() {
        app.homeInDemoMode().tab(R.id.mobile_navigation_more)
        compose.tap(app, "Appearance")
        compose.tap(app, "Dark")
        compose.tap(app, "Icons")
        // The Dark choice sets the process-wide default night mode; this is checked before the
        // activity is recreated.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The activity starts again (as on a configuration change) and shows the screen it showed
        app.activities.last().recreate()
        // Lets the recreated activity finish starting before Compose is polled for the text.
        app.idle()
        compose.awaitText(app, "Dark")
        // onFirst tolerates the text appearing on more than one node.
        compose.onAllNodesWithText("Dark").onFirst().assertIsSelected()
        compose.onAllNodesWithText("Icons").onFirst().assertIsSelected()
    }

    @Test
    fun coachNotificationsAreSetAndReadBackOnTheNextVisit() {
        app.homeInDemoMode().tab(R.id.mobile_navigation_more)
        compose.tap(app, "Notification center")
        // The starting state is read first, so the test holds for either default; after toggling,
        // the opposite is expected.
        val coach = compose.isOn(app, COACH_NOTIFICATIONS_SWITCH_TAG)
        compose.toggle(app, COACH_NOTIFICATIONS_SWITCH_TAG).also { compose.awaitSwitch(app, COACH_NOTIFICATIONS_SWITCH_TAG, !coach) }
        // Leaving and reopening the notification center makes it read the setting again.
        app.back()
        compose.tap(app, "Notification center")
        compose.awaitSwitch(app, COACH_NOTIFICATIONS_SWITCH_TAG, !coach)
    }

    @Test
    fun theNotificationCenterAdvisesAllowingNotificationsWhileTheyAreOff() {
        val notifications = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java)
        // The shadow reports notifications off before the app starts, so the notification center
        // shows its advice.
        shadowOf(notifications).setNotificationsEnabled(false)
        app.homeInDemoMode().tab(R.id.mobile_navigation_more)
        compose.tap(app, "Notification center")
        compose.awaitText(app, "Allow notifications for this app in your phone's settings to receive them.")
    }

    @Test
    fun demoModeIsLeftFromTheAppSettings() {
        app.homeInDemoMode().tab(R.id.mobile_navigation_more)
        compose.tap(app, "Demo mode")
        // The second tap hits the same text on the screen the first tap opened, and that brings up
        // the dialog confirmed next.
        compose.tap(app, "Demo mode")
        app.confirmDialog()
        assertTrue(app.current is OnboardingNavigationActivity)
        assertTrue(app.texts().contains("Get started"))
        // Onboarding is the app's only screen: back from welcome leaves the app
        app.back()
        // Zero unfinished activities means back from the welcome screen finished every activity
        // the driver started.
        assertEquals(0, app.activities.count { !it.get().isFinishing })
    }

    @Test
    fun developerMenusScreensOpen() {
        app.homeInDemoMode().tab(R.id.mobile_navigation_more)
        // The More tab never lists the developer menu; its destination is in the tab's graph
        app.current.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_developer_menu)
        app.idle()
        // Each button's text maps to the activity class its click must open.
        val screens = mapOf(
            "Communication statistics" to MetricsActivity::class.java,
            "Analytics" to DeveloperAnalyticsActivity::class.java,
            "Data logging" to DataLoggingActivity::class.java,
            "File system" to FileSystemActivity::class.java,
            "Insights" to InsightsActivity::class.java,
            "Rating" to PlayStoreRatingActivity::class.java,
        )
        // Their data: the demo devices' statistics, the rating prompt's days
        val expected = mapOf("Communication statistics" to arrayOf("Demo LEFT", "Demo RIGHT"), "Rating" to arrayOf("28"))
        // The texts each screen showed, keyed by button, checked after the loop.
        val shown = mutableMapOf<String, List<String>>()
        screens.forEach { (button, screen) ->
            app.click(button)
            // The button text is the assertion message, so a failure names the screen.
            assertEquals(button, screen, app.current.javaClass)
            // Buttons with nothing in expected pass an empty array, which containsAll accepts on
            // the first poll, so those screens do not wait.
            shown[button] = app.awaitTexts(*expected[button] ?: emptyArray())
            // Returns to the developer menu for the next button.
            app.back()
        }
        assertTrue(shown.getValue("Communication statistics").containsAll(listOf("Demo LEFT", "Demo RIGHT")))
        // Two strings of 36 characters: 8 hex digits, a hyphen, then 27 hex digits or hyphens, the
        // length of a textual UUID.
        assertEquals(2, shown.getValue("Analytics").count { it.matches(Regex("[0-9a-f]{8}-[0-9a-f-]{27}")) })
        assertTrue(shown.getValue("Rating").contains("28"))
        assertTrue(shown.getValue("File system").contains("Read shared client data"))

        // The e-monitoring submission shows its status below its button: the demo devices give no data
        val status = "Error: Demo mode does not support reading E-Monitoring data"
        // click returns the driver, so awaitTexts polls the screen the button is on.
        assertTrue(app.click("Submit e-monitoring data").awaitTexts(status).contains(status))
    }

    @Test
    fun theRatingPromptsDaysKeepTheLastWholeNumber() {
        app.homeInDemoMode().tab(R.id.mobile_navigation_more)
        app.current.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_developer_menu)
        app.idle()
        app.click("Rating")
        val days = app.current.findViewById<EditText>(R.id.developer_ratings_days)
        days.setText("14")
        // 99999999999 is larger than Int.MAX_VALUE (2147483647); the reopened screen is expected
        // to show 14, the last whole number entered.
        days.setText("99999999999")
        app.back()
        assertTrue(app.click("Rating").awaitTexts("14").contains("14"))
    }

    @Test
    fun theVideosOpenFromSupportOnceThePhoneIsOnline() {
        app.homeInDemoMode().tab(R.id.mobile_navigation_support)
        compose.tap(app, "Videos")
        assertEquals(VideosActivity::class.java, app.current.javaClass)
        // Before the phone is online the list lacks the Charging video.
        assertFalse(app.texts().contains("Charging"))
        // Every registered network callback receives Wi-Fi capabilities with internet, after which
        // the list is expected to show Charging and its length, 1:35.
        app.wifiConnected()
        assertTrue(app.awaitTexts("Charging", "1:35").containsAll(listOf("Charging", "1:35")))

        // No app plays videos: a short message says so
        assertEquals(null, app.tapVideo("Charging"))
        assertEquals(app.current.getString(R.string.videos_missing_player_error), ShadowToast.getTextOfLatestToast())
        // A player for web videos: the chooser offers to play the video's address
        val player = ComponentName("com.example.player", "com.example.player.PlayerActivity")
        // Registers an activity that handles ACTION_VIEW for https video addresses, so the video's
        // intent resolves.
        shadowOf(app.current.packageManager).apply {
            addActivityIfNotPresent(player)
            addIntentFilterForActivity(player, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataType("video/*")
            })
        }
        // The !! fails the test if tapping started nothing.
        val chooser = app.tapVideo("Charging")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the view intent as its EXTRA_INTENT.
        val video = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("https://videos.example/charging.mp4", video.dataString)
        assertEquals("video/*", video.type)
    }
}
