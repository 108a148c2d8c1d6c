/*
 * Leaving demo mode: demo mode goes off and onboarding starts again, for real devices.
 */
package com.galvemex.mobileapps.userinterface.demo

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import javax.inject.Inject

class DemoModeExitDialogViewModel @Inject constructor(
    private val demoService: DemoService,
    private val onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase,
) : ViewModelBase() {

    fun onExitConfirmed() {
        demoService.setIsEnabledAsync(false)
        onboardingWorkflowManagerBase.restartOnboarding()
    }
}
