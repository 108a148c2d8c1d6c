/*
 * Runs the Insights activation step and the onboarding sequence on Robolectric, with real workflow
 * managers wired to fakes. Screen calls, the connection lambda and the fake Insights services all
 * append to one log, and a recording analytics logger collects event names, so each test checks an
 * ordered trace of screens and service calls. Dependencies built with unused throw on any call, so
 * touching one fails the test. The default locale is switched to German for each test and restored
 * after it.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

import com.galvemex.mobileapps.userinterface.SilentConnectionService
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.application.services.StartedServicesUseCase
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.platformabstraction.LocationServicesObserver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelper
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow.LocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.connection.ConnectionManagementWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation.GlobalLocationManagementWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.PairingLocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding's order of steps, and the Insights activation step on each outcome. */
@RunWith(RobolectricTestRunner::class)
class OnboardingWorkflowManagerTest {
    private val calls = mutableListOf<String>()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * also hands back its receiver, so the old default is kept here while German becomes the
     * default for the test.
     */
    private val locale = Locale.getDefault().also { Locale.setDefault(Locale.GERMANY) }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private val screens = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delayInSeconds: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            // Entries carry a from-scratch suffix only when that flag is set, which lets the last
            // onboarding assertion tell a freshly built screen apart.
            calls += if (fromScratch) "$screen from scratch" else "$screen"
        }
        override fun navigateBack() { calls += "back" }
        override fun finishStandaloneWorkflow() { calls += "standalone finished" }
    }

    private val logger = object : PlatformLogger() { override fun log(level: LogLevel, message: String) {} }
    private val analytics = RecordingAnalyticsLogger()
    private val workflowService = WorkflowService()
    /**
     * This adapter keeps no observer and so never reports an enabled state to the managers that
     * use it.
     */
    private val adapter = object : BluetoothAdapterWorkflowServiceAsync() {
        override fun registerObserverAsync(observer: Observer) {}
        override fun unregisterObserverAsync(observer: Observer) {}
    }
    /**
     * The tests expect the entry this lambda adds to be the first one logged when the Insights
     * step starts.
     */
    private val connection = SilentConnectionService { calls += "connect" }
    /**
     * A real pairing manager whose discovery never reports devices and whose activity manager is
     * an unused proxy; the Insights manager and the onboarding manager both take it.
     */
    private val pairing = PairingWorkflowManager(
        screens,
        object : DiscoveryWorkflowServiceAsync() {
            override fun startDiscoveryAsync(observer: Observer) {}
            override fun stopDiscoveryAsync() {}
        },
        object : ApplicationStateProvider() {
            override fun getApplicationState() = ApplicationState.FOREGROUND
            override fun registerObserver(observer: ApplicationStateObserver) {}
            override fun unregisterObserver(observer: ApplicationStateObserver) {}
        },
        workflowService, adapter, logger, connection, unused(),
        PairingService(object : PairingWorkflowServiceAsync() {
            override fun pairAsync(devices: FittingDevicesInfo, receiver: PairingStateReceiver) {}
            override fun finalizePairingAsync() {}
            // Reports successful removal straight away, within the same call.
            override fun removePreviousPairingsAsync(receiver: RemovalReceiver) { receiver.onPairingsRemoved(true) }
        }, StartedServicesUseCase())
    )

    /**
     * Mutable so a test can set the outcome before starting the step; the fake use case returns
     * whatever this holds when it is called.
     */
    private var activation = PatientRatingActivationResult(PatientRatingActivationStatus.SUCCESS, "")
    private val insights = InsightsActivationWorkflowManager(screens, logger, connection, pairing,
        object : ActivateInsightsUseCase {
            override suspend fun activateInsights() = activation.also { calls += "activate" }
        },
        object : PatientInsightsService {
            override suspend fun getEnabledInsightsFeatures() = emptyList<PatientInsightsService.InsightsFeatureCode>().also { calls += "features" }
            override suspend fun setInsightsFeatureEnabled(feature: PatientInsightsService.InsightsFeatureCode, enabled: Boolean) {}
        },
        analytics)

    /**
     * Plain start without reset: the finish and previous callbacks log, and sub-workflow requests
     * are ignored.
     */
    private fun startStep() = insights.start(false, { calls += "finished" }, { calls += "previous" }, { _, _, _ -> })

    @Test
    fun aSuccessfulActivationShowsTheIntroductionThenTheNotificationPermissionThenEndsTheStep() {
        startStep()
        // Previous on the first screen after activation adds no entry; the expected list has
        // nothing between the intro and the permission request for it.
        insights.onPreviousButtonClick()
        insights.onNextButtonClick()
        insights.onPreviousButtonClick()
        insights.onNextButtonClick()
        insights.onNextButtonClick()
        // Connect, the waiting screen, activation, the feature lookup and the intro all come from
        // start alone; the clicks then add permission, intro, permission and the finish callback.
        assertEquals(listOf("connect", "INSIGHTS_WAITING_FOR_ACTIVATION", "activate", "features", "INSIGHTS_ACTIVATION_INTRO",
            "NOTIFICATION_PERMISSION_REQUEST", "INSIGHTS_ACTIVATION_INTRO", "NOTIFICATION_PERMISSION_REQUEST", "finished"), calls)
        // A successful activation records exactly one analytics event.
        assertEquals(listOf("success_transparent_onboarding"), analytics.events.map { it.first })
    }

    @Test
    fun aFailedStandaloneActivationEndsAtOnceAndHandsTheResultToTheCaller() {
        activation = PatientRatingActivationResult(PatientRatingActivationStatus.FEATURE_NOT_ENABLED, "not enabled")
        val results = mutableListOf<PatientRatingActivationResult>()
        // On a failed standalone run the expected trace has no feature lookup and no intro: the
        // standalone screens close right after activation and the result reaches the callback
        // unchanged.
        insights.startStandalone { results += it }
        assertEquals(listOf("connect", "INSIGHTS_WAITING_FOR_ACTIVATION", "activate", "standalone finished"), calls)
        assertEquals(listOf(activation), results)
        assertEquals(listOf("failed_transparent_onboarding"), analytics.events.map { it.first })
    }

    @Test
    fun onboardingSkipsStepsWithNothingToDoAndInDemoModeLeavesOutTheDeviceStepsAndEndsAtTheRemoteControl() {
        // Preferences opened with mode 0, the private mode, shared by the welcome, app mode and
        // introduction managers.
        val store = KeyValueStore(context.getSharedPreferences("store", 0))
        val welcome = WelcomeWorkflowManager(screens, store)
        val appMode = AppModeWorkflowManager(screens, AppModeManager(store, analytics), store)
        // Keeps every registered observer and, on setIsEnabledAsync, notifies them synchronously
        // within the call, so demo mode is already on when restartOnboarding runs.
        val demoMode = object : DemoService() {
            val observers = mutableListOf<DemoServiceObserver>()
            override fun registerObserver(observer: DemoServiceObserver) { observers += observer }
            override fun unregisterObserver(observer: DemoServiceObserver) {}
            override fun registerObserverAsync(observer: DemoServiceObserver) = registerObserver(observer)
            override fun unregisterObserverAsync(observer: DemoServiceObserver) {}
            override fun setIsEnabledAsync(isEnabled: Boolean) = observers.forEach { it.onStateChanged(isEnabled, SetEnabledCanExecute(true, true)) }
        }
        // Every permission check reports not granted.
        val permissions = PermissionStateProvider(object : PermissionCheckHelper {
            override fun isPermissionGranted(permissionUse: com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse) = false
        } as PermissionCheckHelper)
        // Location services are reported as needed but switched off.
        val locationServices = object : LocationServicesManager() {
            override fun isNeeded() = true
            override fun isEnabled() = false
            override fun enable() {}
            override fun registerObserver(observer: LocationServicesObserver) {}
            override fun unregisterObserver(observer: LocationServicesObserver) {}
        }
        val introduction = IntroductionWorkflowManager(screens, store)
        val introductionScreens = listOf("PRIVACY_POLICY", "LOCATION_FDA_WARNING", "FDA_WARNING", "DATA_SHARING")
        // Accepts the warning once per logged introduction screen until a screen from another step
        // is shown, so the loop relies on each acceptance showing a new screen.
        val acceptIntroduction = { while (calls.lastOrNull() in introductionScreens) introduction.onFdaWarningAccepted() }
        // Dependencies that the onboarding path in this test is not expected to reach are unused
        // proxies, so reaching one fails with the method's name.
        val onboarding = OnboardingWorkflowManager(screens, workflowService, introduction,
            BluetoothAdapterWorkflowManager(screens, adapter), ConnectionManagementWorkflowManager(screens, unused(), unused()),
            GlobalLocationManagementWorkflowManager(screens, unused(), GlobalLocationStateService(context), workflowService, unused()),
            PairingLocationWorkflowManager(screens, workflowService, locationServices, context, permissions), pairing,
            BluetoothStreamingWorkflowManager(screens, pairing), welcome, LocationWorkflowManager(screens, context, unused(), unused(), permissions),
            insights, appMode, demoMode, analytics, unused())

        onboarding.startOnboarding()
        welcome.onNextButtonClick()
        acceptIntroduction()
        appMode.onNextButtonClick()
        // Introduction screens are filtered out; no other step shows a screen between the app mode
        // and the pairing location permission.
        assertEquals(listOf("WELCOME", "APP_MODE", "PAIRING_LOCATION_PERMISSION"), calls.filter { it !in introductionScreens })

        calls.clear()
        // The fake notifies observers inside this call, so demo mode is on before onboarding
        // restarts; the log was cleared so only the second run is checked.
        demoMode.setIsEnabledAsync(true)
        onboarding.restartOnboarding()
        welcome.onNextButtonClick()
        acceptIntroduction()
        appMode.onPreviousButtonClicked()
        // Back from the app mode shows the introduction's last screen again
        assertEquals("DATA_SHARING", calls.last())
        acceptIntroduction()
        appMode.onNextButtonClick()
        // Runs the tasks queued on the main looper so work posted there has happened before the
        // final checks.
        shadowOf(context.mainLooper).idle()
        // APP_MODE appears twice because going back to the introduction and accepting again
        // returns to it; in demo mode the next screen is the remote control, built from scratch,
        // with no pairing screens.
        assertEquals(listOf("WELCOME", "APP_MODE", "APP_MODE", "REMOTE_CONTROL_SCREEN from scratch"), calls.filter { it !in introductionScreens })
        // analytics is never cleared, so this covers both runs: one event in all, and none from
        // the Insights step.
        assertEquals(listOf("total_onboarding_time"), analytics.events.map { it.first })
    }

    /**
     * The reified type gives the interface at run time; Proxy accepts only interfaces, and every
     * method call, including toString, equals and hashCode, reaches the handler and throws
     * IllegalStateException naming the method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} is not used") } as T
}
