/*
 * Holds the one rating being composed across the rating screens (selection, environment, issue,
 * details): the happy or sad choice, the listening environment, the issue, the comment, and the
 * time it was given. One instance is shared by every screen of the flow (a singleton), so what a
 * screen records is seen by the next one. The choice and the issue are state flows, which the
 * screens collect to follow them. reset clears everything for a new rating; getPatientRating builds
 * what is submitted to the patient-insights service.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.patientinsights.HIStateCaptureDto
import com.galvemex.mobileapps.patientinsights.PatientRating
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("MemberVisibilityCanBePrivate")
@Singleton
class EnvironmentRatingData @Inject constructor(
    private val monitoringManager: MonitoringManager,
    private val platformLogger: PlatformLogger,
) {
    /**
     * Null until the user picks happy or sad, and again after every reset, so a screen can tell
     * that no choice has been made yet.
     */
    val rate = MutableStateFlow<Rating?>(null)

    /**
     * The problem chosen on the issue screen; a happy rating carries none.
     */
    val issue = MutableStateFlow<ProblemType?>(null)

    var environment: Environment? = null
    var comment: String? = null

    /**
     * Device state captured with the rating, per side. This version of the flow reads no device
     * state, so both sides stay empty and the rating is sent without captures.
     */
    var hiStateCaptures: SideCollection<HIStateCaptureDto> = SideCollection()
    var timestamp: Date? = null
    var timezone: Int? = null

    init {
        reset()
    }

    fun getPatientRating(): PatientRating {
        // With no environment chosen, the situation is reported as OTHER.
        val hiSituation = environment?.hiEvaluationFeedbackSituation ?: Situation.OTHER

        val leftHiStateCaptureDto = hiStateCaptures[Side.LEFT]
        val rightHiStateCaptureDto = hiStateCaptures[Side.RIGHT]

        return PatientRating(rate.value, hiSituation, issue.value, comment, leftHiStateCaptureDto, rightHiStateCaptureDto, timestamp, timezone)
    }

    fun reset() {
        rate.value = null
        issue.value = null
        environment = null
        // An empty comment and timezone 0 replace null after every reset.
        comment = ""
        hiStateCaptures = SideCollection()
        timestamp = null
        timezone = 0
        platformLogger.log(LogLevel.DEBUGGING, "EnvironmentRatingData: reset")
    }
}
