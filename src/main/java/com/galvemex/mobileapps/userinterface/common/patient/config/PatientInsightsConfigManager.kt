/*
 * Picks the regular or the demo insights configuration from the current demo-mode state, and
 * publishes as a flow whether insights can be deactivated. The demo-mode StateFlow is created in
 * GlobalScope when the singleton is built, so it does not depend on any screen's lifecycle.
 * deactivateInsightsEnabled re-evaluates each time demo mode changes. Outside demo mode it streams
 * the rating service's deactivateCanExecute values through a callback-backed flow; in demo mode it
 * emits a constant false.
 */
package com.galvemex.mobileapps.userinterface.common.patient.config

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Provides the insights configuration and whether insights can currently be deactivated,
 * taking demo mode into account.
 */
@Singleton
class PatientInsightsConfigManager @Inject constructor(
    private val patientInsightsConfigProvider: PatientInsightsConfigProvider,
    private val patientRatingService: PatientRatingService,
    demoService: DemoService,
) {
    /**
     * Built on GlobalScope rather than a screen scope, so insightsConfig can read its current
     * value synchronously at any time.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    /**
     * Cold flow: each collector registers its own observer with the rating service, and awaitClose
     * unregisters that observer when collection is cancelled.
     */
    private val deactivateInsightsEnabledFlow: Flow<Boolean> = callbackFlow {
        val observer = object : PatientRatingServiceObserver() {
            override fun onStateChanged(
                isActivated: Boolean,
                pendingPatientRatingCount: Int,
                submitPatientRatingCanExecute: Boolean,
                deactivateCanExecute: Boolean,
                endUserId: String?,
                clientSecret: String?,
            ) {
                // Only deactivateCanExecute is forwarded. trySendBlocking waits on the callback
                // thread when the buffer is full, so a state update is not dropped.
                trySendBlocking(deactivateCanExecute)
            }
        }
        patientRatingService.registerObserverAsync(observer)

        awaitClose {
            patientRatingService.unregisterObserverAsync(observer)
        }
    }

    val insightsConfig: InsightsConfig get() = if (!isDemoModeEnabled.value) {
        patientInsightsConfigProvider.getInsightsConfig()
    } else {
        patientInsightsConfigProvider.getDemoInsightsConfig()
    }

    // In demo mode deactivation is never possible.
    @OptIn(ExperimentalCoroutinesApi::class)
    val deactivateInsightsEnabled: Flow<Boolean>
        get() = isDemoModeEnabled.flatMapLatest { if (!it) deactivateInsightsEnabledFlow else flowOf(false) }
}
