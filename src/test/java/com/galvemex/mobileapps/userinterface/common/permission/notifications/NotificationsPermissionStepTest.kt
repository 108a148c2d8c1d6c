/*
 * Tests which answers on the notifications permission screen end the Insights activation step.
 * NotificationsStepTestApp lets the test choose the injector that Hilt's generated fragment code
 * receives. The test class builds one InsightsActivationWorkflowManager, starts it and clicks
 * Next, so that it shows the notifications screen. `permissionScreen` then sets the shadow
 * NotificationManager's enabled flag and installs an injector that wraps that manager in a new
 * view model. It adds a fresh fragment that goes no further than CREATED. Every screen shown and
 * the finished callback are appended to `calls`, so each test checks its last entry.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications

import com.galvemex.mobileapps.userinterface.SilentConnectionService
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelper
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sun.misc.Unsafe

/** The app as Hilt makes it, reduced to the one injector this step needs */
class NotificationsStepTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Must be assigned before a fragment is added; `permissionScreen` does this each time, before
     * the fragment transaction.
     */
    lateinit var injector: NotificationsPermissionFragment_GeneratedInjector
    /**
     * Returns the injector the test installed as the app's generated component, typed as Any to
     * match the interface.
     */
    override fun generatedComponent(): Any = injector
}

/** The notifications permission screen of the Insights activation step: which answers end the step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationsStepTestApp::class)
class NotificationsPermissionStepTest {
    /**
     * Holds the name of each screen shown, and "finished" when the step ends, in the order they
     * happen.
     */
    private val calls = mutableListOf<String>()

    private val screens = object : WorkflowScreenControllable {
        // Records the screen's string form; the tests compare it with
        // "NOTIFICATION_PERMISSION_REQUEST".
        override fun showScreen(screen: WorkflowScreen, delayInSeconds: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) { calls += "$screen" }
        override fun navigateBack() {}
        override fun finishStandaloneWorkflow() {}
    }
    /**
     * The connection service handed to the workflow manager.
     */
    private val connection = SilentConnectionService()

    /** the step, activated and showing the notifications permission screen */
    private val insights = InsightsActivationWorkflowManager(screens,
        object : PlatformLogger() { override fun log(level: LogLevel, message: String) {} },
        connection,
        // only asked by canStart, which this test does not reach
        (Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe)
            .allocateInstance(PairingWorkflowManager::class.java) as PairingWorkflowManager,
        object : ActivateInsightsUseCase {
            // Activation always succeeds, with an empty second value.
            override suspend fun activateInsights() = PatientRatingActivationResult(PatientRatingActivationStatus.SUCCESS, "")
        },
        object : PatientInsightsService {
            // The service reports no enabled features and ignores switches.
            override suspend fun getEnabledInsightsFeatures() = emptyList<PatientInsightsService.InsightsFeatureCode>()
            override suspend fun setInsightsFeatureEnabled(feature: PatientInsightsService.InsightsFeatureCode, enabled: Boolean) {}
        },
        RecordingAnalyticsLogger()
    ).apply {
        // The first argument is false; the finished callback records "finished", and the other two
        // callbacks do nothing.
        start(false, { calls += "finished" }, {}, { _, _, _ -> })
        onNextButtonClick()
    }

    /**
     * Each call sets notifications on or off first, so the fragment sees the chosen state when it
     * acts on an answer. Every fragment gets a new view model around the same `insights` manager,
     * so two screens in one test act on the same step.
     */
    private fun permissionScreen(notificationsEnabled: Boolean): NotificationsPermissionFragment {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as NotificationsStepTestApp
        // Sets the value that `NotificationManager.areNotificationsEnabled()` returns in this
        // test.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(notificationsEnabled)
        app.injector = object : NotificationsPermissionFragment_GeneratedInjector {
            override fun injectNotificationsPermissionFragment(fragment: NotificationsPermissionFragment) {
                fragment.notificationsPermissionViewModel = NotificationsPermissionViewModel(insights)
                // This fragment's permission checker answers false for every permission use.
                fragment.permissionStateProvider = PermissionStateProvider(object : PermissionCheckHelper {
                    override fun isPermissionGranted(permissionUse: PermissionUse) = false
                })
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return NotificationsPermissionFragment().also {
            // `commitNow` adds the fragment synchronously, and the CREATED cap keeps it from being
            // started or resumed, so the test calls the answer handlers directly.
            activity.supportFragmentManager.beginTransaction().add(it, null).setMaxLifecycle(it, Lifecycle.State.CREATED).commitNow()
        }
    }

    @Test
    fun `a grant ends the step`() {
        // Notifications are off here, and the grant still ends the step.
        permissionScreen(notificationsEnabled = false).onPermissionGranted()
        assertEquals("finished", calls.last())
    }

    @Test
    fun `a denial ends the step only while notifications are still off`() {
        // With notifications already on, a denial does not finish; the last entry stays the
        // notifications screen shown by the Next click.
        permissionScreen(notificationsEnabled = true).onPermissionDenied()
        assertEquals("NOTIFICATION_PERMISSION_REQUEST", calls.last())

        // The same manager, with notifications now off: this denial ends the step.
        permissionScreen(notificationsEnabled = false).onPermissionDenied()
        assertEquals("finished", calls.last())
    }
}
