/*
 * Tests LocationPermissionViewModel against a LocationWorkflowManager built from inline objects.
 * The permission check always answers false, the screen controller does nothing, the finder
 * manager stores its enabled state in `finderEnabled`, and both location features report
 * available. `setUp` starts the manager with callbacks that append "finished" or "previous" to
 * `events`, then wraps it in the view model. Each test then checks what a grant, a denial or back
 * leaves in the finder state and in `events`.
 */
package com.galvemex.mobileapps.userinterface.common.permission

import androidx.test.core.app.ApplicationProvider
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelper
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.LocationPermissionViewModel
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow.LocationWorkflowManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationPermissionViewModelTest {
    /**
     * Null until the view model sets the finder; a test then sees true or false from
     * `setHDFinderEnabled`.
     */
    private val finderEnabled = MutableStateFlow<Boolean?>(null)
    private val events = mutableListOf<String>()
    /**
     * Assigned in `setUp` before every test, and shared by the workflow manager and the view
     * model.
     */
    private lateinit var permissionStates: PermissionStateProvider
    private lateinit var viewModel: LocationPermissionViewModel

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Answers false for every permission use, so the view model starts with no location
        // permission.
        permissionStates = PermissionStateProvider(object : PermissionCheckHelper {
            override fun isPermissionGranted(permissionUse: PermissionUse) = false
        })
        val screens = object : WorkflowScreenControllable {
            override fun showScreen(screen: WorkflowScreen, delayInSeconds: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {}
            override fun navigateBack() {}
            override fun finishStandaloneWorkflow() {}
        }
        // `isHDFinderEnabled` exposes the same flow that `setHDFinderEnabled` writes, so the tests
        // read exactly what the view model last requested.
        val finder = object : HDFinderManager {
            override fun isHDFinderEnabled(): StateFlow<Boolean?> = finderEnabled
            override fun setHDFinderEnabled(enabled: Boolean) { finderEnabled.value = enabled }
            override suspend fun collectLocationIfPossible(context: LocationCollectionContext) {}
        }
        // Both features report available and filter bypass stays off; the setter ignores its
        // input.
        val features = object : FilterHDFeatures {
            override val isFindMyHDsFeatureAvailable: Flow<Boolean?> = MutableStateFlow(true)
            override val isStayConnectedFeatureAvailable: Flow<Boolean?> = MutableStateFlow(true)
            override fun isFilterBypassEnabled(): StateFlow<Boolean> = MutableStateFlow(false)
            override fun setFilterBypassEnabled(enabled: Boolean) {}
        }
        val manager = LocationWorkflowManager(screens, context, finder, features, permissionStates)
        // The third callback takes three arguments and does nothing, so only the finished and
        // previous callbacks leave a trace in `events`.
        manager.start(false, { events += "finished" }, { events += "previous" }, { _, _, _ -> }, NavigationDirection.FORWARD)
        viewModel = LocationPermissionViewModel(manager, GlobalLocationStateService(context), permissionStates)
    }

    @Test
    fun `a grant is published to the screen and turns the finder on without ending the step`() {
        assertFalse(viewModel.hasLocationPermission.value)
        // A grant publishes true and turns the finder on but calls no callback; only the Next
        // button then finishes the step.
        viewModel.permissionWasGranted()
        assertTrue(viewModel.hasLocationPermission.value)
        assertEquals(true, finderEnabled.value)
        assertTrue(events.isEmpty())
        viewModel.onNextButtonClicked()
        assertEquals(listOf("finished"), events)
    }

    @Test
    fun `a denial turns the finder off and ends the step`() {
        // A denial turns the finder off and ends the step at once, with no Next click.
        viewModel.permissionWasDenied()
        assertFalse(viewModel.hasLocationPermission.value)
        assertEquals(false, finderEnabled.value)
        assertEquals(listOf("finished"), events)
    }

    @Test
    fun `back goes to the previous workflow and counts as handled`() {
        // Back reports true (handled) and calls the previous callback, never the finished one.
        assertTrue(viewModel.backPressed())
        assertEquals(listOf("previous"), events)
    }
}
