/*
 * The welcome screen's view model: the user starts with real devices (demo mode off) or tries the
 * app in demo mode; either way the welcome step of the onboarding workflow is done.
 */
package com.galvemex.mobileapps.userinterface.introduction

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager

class OnboardingViewModel(
    private val welcomeWorkflowManager: WelcomeWorkflowManager,
    private val demoService: DemoService,
) : ViewModelBase() {

    fun onStartClicked() = start(demoMode = false)

    fun onDemoModeClicked() = start(demoMode = true)

    private fun start(demoMode: Boolean) {
        demoService.setIsEnabledAsync(demoMode)
        welcomeWorkflowManager.onNextButtonClick()
    }
}
