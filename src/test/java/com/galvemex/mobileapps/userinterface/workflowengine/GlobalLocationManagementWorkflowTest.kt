/*
 * Checks when GlobalLocationManagementWorkflowManager offers its workflow and how it behaves once
 * started. It is built with fakes: a screen controller that only records screens, an
 * HDFinderManager over a flow the test sets, and features backed by one shared flow. It also uses
 * a real GlobalLocationStateService on the Robolectric LocationManager and a real WorkflowService.
 * canStart is tested by changing one condition at a time from a state where it is true.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

import android.app.Application
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingConfiguration
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation.GlobalLocationManagementWorkflowManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlobalLocationManagementWorkflowTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every screen the manager asks to show is appended here, in order.
     */
    private val shown = mutableListOf<WorkflowScreen>()
    /**
     * Both flows are nullable, and the test sets each to null to check that an unknown value
     * blocks the workflow.
     */
    private val hdFinderEnabled = MutableStateFlow<Boolean?>(true)
    private val featureAvailable = MutableStateFlow<Boolean?>(true)
    private val workflowService = WorkflowService()

    private val manager = GlobalLocationManagementWorkflowManager(
        object : WorkflowScreenControllable {
            override fun showScreen(screen: WorkflowScreen, delayInSeconds: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
                shown += screen
            }
            override fun navigateBack() {}
            override fun finishStandaloneWorkflow() {}
        },
        object : HDFinderManager {
            override fun isHDFinderEnabled() = hdFinderEnabled
            override fun setHDFinderEnabled(enabled: Boolean) { hdFinderEnabled.value = enabled }
            override suspend fun collectLocationIfPossible(context: LocationCollectionContext) {}
        },
        GlobalLocationStateService(application),
        workflowService,
        object : FilterHDFeatures {
            // Both feature flags share one flow, so setting it to null makes both unavailable at
            // once.
            override val isFindMyHDsFeatureAvailable = featureAvailable
            override val isStayConnectedFeatureAvailable = featureAvailable
            override fun isFilterBypassEnabled() = MutableStateFlow(false)
            override fun setFilterBypassEnabled(enabled: Boolean) {}
        },
    )

    /**
     * The location setting is changed on Robolectric's shadow of the system LocationManager, the
     * same service the real GlobalLocationStateService is built on.
     */
    private fun setLocationEnabled(enabled: Boolean) =
        shadowOf(application.getSystemService(LocationManager::class.java)).setLocationEnabled(enabled)

    @Test
    fun offeredOnlyWhileLocationIsOffForAnEnabledFinderWithPairedDevices() = runBlocking {
        setLocationEnabled(false)
        // The baseline, with location off and the finder, the features and paired devices all
        // present, is the only state here in which canStart is true.
        assertTrue(manager.canStart())

        // Each condition is switched and then restored before the next one, so every false result
        // comes from that single change.
        setLocationEnabled(true)
        assertFalse(manager.canStart())
        setLocationEnabled(false)

        hdFinderEnabled.value = null
        assertFalse(manager.canStart())
        hdFinderEnabled.value = true

        featureAvailable.value = null
        assertFalse(manager.canStart())
        featureAvailable.value = true

        // The onboarding configuration is left without paired devices, since it is the last
        // condition checked.
        workflowService.onboardingConfiguration = OnboardingConfiguration.WITHOUT_PAIRED_DEVICES
        assertFalse(manager.canStart())
    }

    @Test
    fun disablingTheFinderKeepsTheScreenUntilTheUserFinishes() {
        var finished = false
        // The second argument is the only callback that records anything; starting shows exactly
        // one screen, the global location management screen.
        manager.start(false, { finished = true }, {}, { _, _, _ -> }, NavigationDirection.FORWARD)
        assertEquals(listOf(WorkflowScreen.GLOBAL_LOCATION_MANAGEMENT), shown)

        // Disabling goes through setHDFinderEnabled, so the fake's flow turns false, yet the
        // finish callback has not run.
        manager.disableStayConnectedFeature()
        assertEquals(false, hdFinderEnabled.value)
        assertFalse(finished)
        // Only onFinishCalled runs the finish callback passed to start.
        manager.onFinishCalled()
        assertTrue(finished)
    }
}
