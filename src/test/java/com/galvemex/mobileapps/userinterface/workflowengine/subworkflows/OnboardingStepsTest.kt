/*
 * Drives three onboarding sub-workflows (introduction, background location and pairing location)
 * through their button and permission callbacks. Each test checks the order of what they did in
 * one shared list, `calls`. The fake screen controller adds each screen it is asked to show, and
 * the finish and previous callbacks passed by `begin` add "finished" and "previous". Every test
 * follows the same order: `canStart`, then `begin`, then the callbacks, then a comparison of
 * `calls` with the expected sequence. Permissions come from a provider whose helper never reports
 * a grant, so any granted state comes from the results the workflows receive.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.platformabstraction.LocationServicesObserver
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelper
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow.LocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.PairingLocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {
    /**
     * One list per test, because JUnit creates a new instance of the class for each test method.
     * Screen names and callback markers land here in the order they happened, so a test's expected
     * list is its full story.
     */
    private val calls = mutableListOf<String>()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Records only the screen's string form and ignores delay, direction and `fromScratch`. Back
     * navigation and standalone finishing record nothing, so they never show up in `calls`.
     */
    private val screens = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delayInSeconds: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            calls += "$screen"
        }
        override fun navigateBack() {}
        override fun finishStandaloneWorkflow() {}
    }

    /**
     * The helper answers false for every permission use. A granted state seen later in the
     * provider's flow can therefore only come from a result reported to a workflow, as the
     * location test checks.
     */
    private val permissionStates = PermissionStateProvider(object : PermissionCheckHelper {
        override fun isPermissionGranted(permissionUse: PermissionUse) = false
    } as PermissionCheckHelper)

    /**
     * Starts a workflow with false as the first argument. Finishing appends "finished", going back
     * past the start appends "previous", and the three-argument callback is ignored.
     */
    private fun SubWorkflowManagerBase.begin() = start(false, { calls += "finished" }, { calls += "previous" }, { _, _, _ -> })

    @Test
    fun theIntroductionOnceAcceptedIsNoStepOnALaterStart() {
        // Shared preferences named "store" in mode 0. A second manager built over the same store
        // later shows whether the acceptance was persisted.
        val store = KeyValueStore(context.getSharedPreferences("store", 0))
        val introduction = IntroductionWorkflowManager(screens, store)
        // The default locale is saved and restored in `finally`, so the German default set for
        // this test cannot leak into the other tests.
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            assertTrue(runBlocking { introduction.canStart() })
            introduction.begin()
            // Going back from the first screen only reports "previous" and shows no screen, as the
            // expected list confirms.
            introduction.onPreviousButtonClick()
            // The first acceptance moves from PRIVACY_POLICY to DATA_SHARING. The second one
            // finishes the workflow.
            introduction.onFdaWarningAccepted()
            introduction.onFdaWarningAccepted()
            assertEquals(listOf("PRIVACY_POLICY", "previous", "DATA_SHARING", "finished"), calls)
            // A fresh manager over the same store cannot start, so the acceptance was written to
            // the store and not kept only in the first manager.
            assertFalse(runBlocking { IntroductionWorkflowManager(screens, store).canStart() })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aLocationAnswerSwitchesTheDeviceFinderAndADenialEndsTheStep() {
        // Fake finder whose enabled state starts as null and is only changed by
        // `setHDFinderEnabled`. The assertions read that flow to see what the workflow switched.
        val finder = object : HDFinderManager {
            val enabled = MutableStateFlow<Boolean?>(null)
            override fun isHDFinderEnabled(): StateFlow<Boolean?> = enabled
            override fun setHDFinderEnabled(enabled: Boolean) { this.enabled.value = enabled }
            override suspend fun collectLocationIfPossible(context: LocationCollectionContext) {}
        }
        // Read through a getter that builds a new flow on every access, so changing `available`
        // after the fake is built changes what `canStart` sees.
        var available = false
        val features = object : FilterHDFeatures {
            override val isFindMyHDsFeatureAvailable get() = flowOf<Boolean?>(available)
            override val isStayConnectedFeatureAvailable get() = flowOf<Boolean?>(true)
            override fun isFilterBypassEnabled() = MutableStateFlow(false)
            override fun setFilterBypassEnabled(enabled: Boolean) {}
        }
        val location = LocationWorkflowManager(screens, context, finder, features, permissionStates)
        // Without the find feature the step is not offered. It becomes startable once only that
        // flag turns true.
        assertFalse(runBlocking { location.canStart() })
        available = true
        assertTrue(runBlocking { location.canStart() })

        location.begin()
        // A grant switches the finder on and stores the granted state, but the step stays on
        // LOCATION_PERMISSION without finishing.
        location.onPermissionRequestResult(true)
        assertEquals(true, finder.enabled.value)
        assertEquals(true, permissionStates.getPermissionStatesFlow().getValue(PermissionUse.STANDARD_LOCATION).value)
        assertEquals(listOf("LOCATION_PERMISSION"), calls)
        // A denial switches the finder off and ends the step with "finished", without showing any
        // further screen.
        location.onPermissionRequestResult(false)
        assertEquals(false, finder.enabled.value)
        assertEquals(listOf("LOCATION_PERMISSION", "finished"), calls)
    }

    @Test
    fun pairingLocationAsksForWhatIsMissingAndEndsWhenLocationComesOn() {
        // Location services that are always needed and start off. `enable` notifies a copy of the
        // observer list, so an observer that unregisters inside its callback does not change the
        // list being iterated.
        val services = object : LocationServicesManager() {
            var on = false
            val observers = mutableListOf<LocationServicesObserver>()
            override fun isNeeded() = true
            override fun isEnabled() = on
            override fun enable() { on = true; observers.toList().forEach { it.onEnabledStateChanged(true) } }
            override fun registerObserver(observer: LocationServicesObserver) { observers += observer }
            override fun unregisterObserver(observer: LocationServicesObserver) { observers -= observer }
        }
        val step = PairingLocationWorkflowManager(screens, WorkflowService(), services, context, permissionStates)
        assertTrue(runBlocking { step.canStart() })
        step.begin()
        // The denial shows LOCATION_ERROR, and retrying shows the permission screen again.
        step.onPermissionRequestResult(false)
        step.onRetryButtonClick()
        // The pair permissions are granted in Robolectric's application shadow, so they are really
        // held when the grant result arrives. The step then moves on to TURN_ON_LOCATION, because
        // location services are still off.
        shadowOf(context).grantPermissions(*PermissionUse.PAIR.permissions)
        step.onPermissionRequestResult(true)
        // `enable` notifies the registered observer with true, and that notification is what ends
        // the step with "finished".
        step.onTurnOnLocationButtonClick()
        assertEquals(
            listOf("PAIRING_LOCATION_PERMISSION", "LOCATION_ERROR", "PAIRING_LOCATION_PERMISSION", "TURN_ON_LOCATION", "finished"),
            calls
        )
        // The step unregistered its observer when it finished, so no listener is left on the
        // services.
        assertTrue(services.observers.isEmpty())
        // With the permissions held and location on, there is nothing left to ask for, so the step
        // cannot start again.
        assertFalse(runBlocking { step.canStart() })
    }
}
