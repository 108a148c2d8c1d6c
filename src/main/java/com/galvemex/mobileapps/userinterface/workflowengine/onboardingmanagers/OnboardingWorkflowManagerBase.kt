/*
 * Runs onboarding, the ordered sub-workflows that a new user goes through before the remote
 * control: startOnboarding from the app's start (the remote control once onboarding is done),
 * restartOnboarding when the user leaves demo mode, unpairAndRestartOnboarding when the user
 * removes the paired hearing devices, continueWithoutDevices when the user goes on in demo mode
 * from a pairing step.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

abstract class OnboardingWorkflowManagerBase {
    abstract fun startOnboarding()

    abstract fun restartOnboarding()

    abstract fun unpairAndRestartOnboarding()

    abstract fun continueWithoutDevices()
}
