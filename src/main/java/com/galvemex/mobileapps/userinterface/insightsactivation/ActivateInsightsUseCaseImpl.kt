/*
 * Activates patient rating insights for the current fitting. It waits for the first non-null
 * fitting identifier hash, sends it to the patient rating service together with the device's UTC
 * offset, and turns the service's callback into a suspending result. Only a SUCCESS status
 * triggers a fitting sync request, and every result is returned to the caller.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider

import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class ActivateInsightsUseCaseImpl @Inject constructor(
    private val fittingIdentifierHashSource: FittingIdentifierHashSource,
    private val patientRatingService: PatientRatingService,
    private val fittingProvider: FittingProvider
) : ActivateInsightsUseCase {

    override suspend fun activateInsights(): PatientRatingActivationResult {
        val fittingIdentifierHash = getFittingIdentifierHash()
        val activationResult = activateInsights(fittingIdentifierHash)

        if (activationResult.status == PatientRatingActivationStatus.SUCCESS) {
            fittingProvider.requestSync()
        }
        return activationResult
    }

    /**
     * Suspends until the receiver's receive callback resumes the continuation with the service
     * result.
     */
    private suspend fun activateInsights(fittingIdentifierHash: String): PatientRatingActivationResult {
        return suspendCancellableCoroutine { continuation ->
            val utcOffsetInSeconds =
                TimeZone.getDefault().getOffset(System.currentTimeMillis())
                    .toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt()
            // The offset is the TimeZone offset at the current time, converted from milliseconds to
            // seconds, so +01:00 gives 3600000 ms and then 3600; daylight saving is included.
            patientRatingService.activateAutomaticallyAsync(
                fittingIdentifierHash,
                utcOffsetInSeconds,
                object : SubmitActivationCodeReceiver() {
                    override fun receive(result: PatientRatingActivationResult) {
                        continuation.resume(result)
                    }
                }
            )
        }
    }

    private suspend fun getFittingIdentifierHash(): String {
        // Skips null emissions, suspends until a non-null hash arrives, then stops collecting.
        return fittingIdentifierHashSource.fittingIdentifierHashFlow.filterNotNull().first()
    }
}
