/*
 * View model of the screen shown in the insights settings while insights are not activated. Its
 * activate button runs the insights activation workflow on its own; when the workflow finishes,
 * the result decides where to go: the insights settings in this screen's place after a success, the not-available screen
 * when the devices' fitting has insights off, the activation-failed screen otherwise.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InsightsNotActivatedViewModel @Inject constructor(
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager,
) : NavigationViewModelBase(), EmptyPermissionProvider {

    private val _isActivating = MutableStateFlow(false)

    /** True from the activate tap until the workflow reports its result. */
    val isActivating: StateFlow<Boolean> = _isActivating

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun onActivateButtonClicked() {
        if (_isActivating.value) return
        _isActivating.value = true
        insightsActivationWorkflowManager.startStandalone { result ->
            _isActivating.value = false
            handleInsightsActivationResult(result, ::navigate) {
                emitEvent(NavigationEvent.GoBack) // the settings take this screen's place: back leads where the user came from
                navigate(R.id.navigation_insights_settings)
            }
        }
    }
}
