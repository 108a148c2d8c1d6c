/*
 * Follows the patient rating service's activation state, and counts Insights as available while
 * the hearing devices give a fitting identifier hash to activate with. The dot shows while
 * Insights is available but not activated, until the user has cleared it or has once deactivated
 * Insights.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A single instance, so the service observer is registered once and every caller shares the same
 * flows.
 */
@Singleton
class InsightsStatusCheckerImpl @Inject constructor(
    patientRatingService: PatientRatingService,
    fittingIdentifierHashSource: FittingIdentifierHashSource,
    insightsDotHistory: InsightsDotHistory,
    insightsDeactivationHistory: InsightsDeactivationHistory,
) : InsightsStatusChecker {
    /**
     * Hosts the eager collection behind `available` and lives as long as this singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null until the first onStateChanged; showInsightsDot treats null like activated, so no dot
     * shows before the service has told.
     */
    private val activated = MutableStateFlow<Boolean?>(null)

    /**
     * Eagerly keeps the value current even with no subscriber: false at start, true once a
     * non-null hash arrives, false again if the hash turns null.
     */
    private val available: StateFlow<Boolean> = fittingIdentifierHashSource.fittingIdentifierHashFlow
        .map { it != null }
        .stateIn(scope, SharingStarted.Eagerly, false)

    init {
        // Registration is asynchronous, so `activated` may stay null for a while after
        // construction.
        patientRatingService.registerObserverAsync(object : PatientRatingServiceObserver() {
            override fun onStateChanged(
                isActivated: Boolean,
                pendingPatientRatingCount: Int,
                submitPatientRatingCanExecute: Boolean,
                deactivateCanExecute: Boolean,
                endUserId: String?,
                clientSecret: String?
            ) {
                // Only the activation flag is kept; the counts, flags, user id and secret are
                // ignored.
                activated.value = isActivated
            }
        })
    }

    override fun isInsightsActivated(): StateFlow<Boolean?> = activated.asStateFlow()

    override fun isInsightsAvailable(): StateFlow<Boolean> = available

    /**
     * For example, activated false, available true, not cleared and never deactivated gives true;
     * clearing the dot turns it false for good. distinctUntilChanged drops repeats, such as when
     * availability changes while Insights is activated.
     */
    override val showInsightsDot: Flow<Boolean> = combine(
        activated,
        available,
        insightsDotHistory.isInsightsDotCleared,
        insightsDeactivationHistory.wasInsightsDeactivated,
    ) { isActivated, isAvailable, dotCleared, deactivated ->
        isActivated == false && isAvailable && !dotCleared && !deactivated
    }.distinctUntilChanged()
}
