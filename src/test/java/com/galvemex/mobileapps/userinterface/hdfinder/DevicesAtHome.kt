package com.galvemex.mobileapps.userinterface.hdfinder

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobilecore.SimulatedHearingDevices

/**
 * The simulated devices as they leave the fitting, of a current product family (one that offers
 * finding them), paired through onboarding up to home, as in pairingworkflow/PairingJobTest.
 */
class DevicesAtHome(
    private val app: AppDriver,
    private val compose: ComposeTestRule,
    /** The patient-insights cloud that the Insights activation step after the connection steps asks */
    val cloud: PatientInsightsCloud = PatientInsightsCloud().also { System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, it.baseUrl) },
) {

    /** The devices as they leave the fitting and the process lifecycle as androidx.startup sets it up */
    fun prepare(application: Application) {
        SimulatedHearingDevices.reset()
        val startup = AppInitializer.getInstance(application)
        @Suppress("UNCHECKED_CAST")
        val discovered = AppInitializer::class.java.getDeclaredField("mDiscovered").apply { isAccessible = true }.get(startup) as MutableSet<Class<*>>
        discovered.add(ProcessLifecycleInitializer::class.java)
        startup.initializeComponent(ProcessLifecycleInitializer::class.java)
    }

    /** In the advanced app mode (preselected) or the classic one */
    fun pairThroughOnboarding(classic: Boolean = false) {
        app.launch().click("Get started").acceptIntroduction().apply { if (classic) clickView(R.id.app_mode_classic) }.click("Next")
        tap("Next")
        tap("HD-L (left), HD-R (right)")
        tap("See instructions")
        tap("Done")
        tap("Continue")
    }

    fun close() {
        app.close()
        runCatching { GalvemexMobile.shared.dispose() }
        cloud.close()
    }

    fun awaitHome() = until("home after onboarding") { app.current is NavigationActivity }

    /** Lets the app run (activities it starts included) until [condition] holds; the devices answer on threads of their own */
    fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(50)
            app.idle()
        }
    }

    /** What the home remote control shows of the side's connection ("Connected", "Not connected"...) */
    fun connection(side: String): String? =
        compose.onAllNodesWithTag("remotecontrol_connection_$side").fetchSemanticsNodes(atLeastOneRootRequired = false)
            .firstOrNull()?.config?.get(SemanticsProperties.Text)?.joinToString()

    /** Taps the text once the screen shows it */
    fun tap(text: String) {
        until(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty() }
        compose.onNodeWithText(text).performClick()
        app.idle()
    }
}
