/*
 * Runs onboarding, the ordered sub-workflows that a new user goes through before the remote
 * control: startOnboarding from the app's start, unpairAndRestartOnboarding when the user removes
 * the paired hearing devices.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

abstract class OnboardingWorkflowManagerBase {
    abstract fun startOnboarding()

    abstract fun unpairAndRestartOnboarding()
}
