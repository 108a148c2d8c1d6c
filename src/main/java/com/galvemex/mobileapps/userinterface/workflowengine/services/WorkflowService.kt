/*
 * State shared by the steps of the onboarding workflow: its configuration, chosen when onboarding
 * starts, and whether hearing devices are paired (at start, as the core keeps them; then kept by the
 * workflows that pair and unpair).
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services

import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingConfiguration
import com.galvemex.mobileapps.application.pairing.MobileSdkPairingManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class WorkflowService @Inject constructor(pairingManager: MobileSdkPairingManager? = null) {
    var onboardingConfiguration = OnboardingConfiguration.WITH_PAIRED_DEVICES
    var hasPairedDevices = pairingManager != null && runBlocking { pairingManager.getPairedDevices() }.isNotEmpty()
}
