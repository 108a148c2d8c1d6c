/*
 * State shared by the steps of the onboarding workflow: its configuration, chosen when onboarding
 * starts, and whether hearing devices are paired (kept by the workflows that pair and unpair).
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services

import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkflowService @Inject constructor() {
    var onboardingConfiguration = OnboardingConfiguration.WITH_PAIRED_DEVICES
    var hasPairedDevices = false
}
