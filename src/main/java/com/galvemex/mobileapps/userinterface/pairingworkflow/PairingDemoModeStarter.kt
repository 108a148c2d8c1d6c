/*
 * The "continue without hearing devices" choice of the pairing steps: switches demo mode on and,
 * once the demo service reports it on (the onboarding manager has then left out the steps that
 * need devices), goes on with onboarding from the current step, past the pairing steps.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase

internal class PairingDemoModeStarter(
    private val demoService: DemoService,
    private val onboardingWorkflowManager: OnboardingWorkflowManagerBase,
) {
    private var isWaitingForDemoMode = false
    private var isObserving = false

    private val demoServiceObserver = DemoServiceObserver { isDemoEnabled, _ ->
        if (isDemoEnabled && isWaitingForDemoMode) {
            isWaitingForDemoMode = false
            ThreadHelper.postOnMainThread {
                stopObserving()
                onboardingWorkflowManager.continueWithoutDevices()
            }
        }
    }

    fun startDemoMode() {
        if (isWaitingForDemoMode) return
        isWaitingForDemoMode = true
        if (!isObserving) {
            isObserving = true
            demoService.registerObserverAsync(demoServiceObserver)
        }
        demoService.setIsEnabledAsync(true)
    }

    private fun stopObserving() {
        if (isObserving) {
            isObserving = false
            demoService.unregisterObserverAsync(demoServiceObserver)
        }
    }
}
