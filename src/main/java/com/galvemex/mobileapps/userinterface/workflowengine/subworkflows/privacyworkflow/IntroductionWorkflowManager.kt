/*
 * The introduction step of onboarding: in the United States the user must acknowledge the FDA
 * warning before going on; elsewhere the step has nothing to show and is skipped. The FDA warning
 * screen reports its continue and back clicks here. The acceptance is kept in the key-value store.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow

import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntroductionWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val keyValueStore: KeyValueStore
) : SubWorkflowManagerBase(screenController) {

    private var isFdaWarningAccepted
        get() = keyValueStore.retrieveBool(IS_FDA_WARNING_ACCEPTED, false)
        set(value) = keyValueStore.storeBool(IS_FDA_WARNING_ACCEPTED, value)

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (subworkflow: SubWorkflowType, reset: Boolean, navigationDirection: NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        setOnSubWorkflowRequested(onSubWorkflowRequested)
        if (reset) {
            resetWorkflow()
        }
        updateScreen(0, initialNavigationDirection)
    }

    override suspend fun canStart(): Boolean = isLocationUs() && !isFdaWarningAccepted

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.FDA_WARNING, delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() {
        isFdaWarningAccepted = false
    }

    /** Whether the device's region is the United States, where the FDA warning applies. */
    fun isLocationUs(): Boolean = Locale.getDefault().country == Locale.US.country

    fun onFdaWarningAccepted() {
        isFdaWarningAccepted = true
        finish()
    }

    fun onPreviousButtonClick() = showPreviousWorkflow()

    private companion object {
        const val IS_FDA_WARNING_ACCEPTED = "isFdaWarningAccepted"
    }
}
