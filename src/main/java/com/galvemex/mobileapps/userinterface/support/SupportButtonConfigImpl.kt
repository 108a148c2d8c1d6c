/*
 * Decides which support buttons appear. The videos flag is fixed when the factory creates the
 * instance. The coach flag is worked out again on every read, from demo mode, a stored rendezvous
 * id, insights activation and the coach setting. The demo-mode flow is collected once at
 * construction and only read afterwards.
 */
package com.galvemex.mobileapps.userinterface.support

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Class that determines whether the buttons for the support items can be shown or not
 *
 * @param showVideos Whether the videos can be shown or not.
 */
class SupportButtonConfigImpl @AssistedInject constructor(
    private val insightsStatusChecker: InsightsStatusChecker,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore,
    private val ratingsStore: RatingsStore,
    demoService: DemoService,
    @Assisted override val showVideos: Boolean,
) : SupportButtonConfig {
    /**
     * Hilt supplies the injected stores, and the caller passes only showVideos through this
     * factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(showVideos: Boolean): SupportButtonConfigImpl
    }

    /**
     * Built once per instance in GlobalScope, so this flow is not tied to any screen's lifecycle.
     * showCoach reads only its current value.
     */
    private val isDemoModeEnabled: StateFlow<Boolean> = demoService
        .isDemoModeEnabledStateFlow(GlobalScope)

    override val showCoach
        get() = isDemoModeEnabled.value || run {
            // Demo mode makes this true at once. Otherwise all three conditions must hold. A null
            // state value counts as false because of the == true comparison.
            ratingsStore.retrieveRendezvousId() != null &&
                insightsStatusChecker.isInsightsActivated().value == true &&
                insightFeaturesLocalStore.isCoachEnabled().value == true
        }
}
