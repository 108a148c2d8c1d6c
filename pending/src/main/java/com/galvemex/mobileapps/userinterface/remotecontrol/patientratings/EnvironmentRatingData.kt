package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HIDataCaptureService
import com.galvemex.mobileapps.application.HIStateCapture
import com.galvemex.mobileapps.application.HIDataCaptureServiceObserver as HIDataCaptureServiceObserverBase
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.audiologicalcore.set
import com.galvemex.mobileapps.audiologicalcore.isNotSet
import com.galvemex.mobileapps.audiologicalcore.containsAnySide
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.patientinsights.HIStateCaptureDto
import com.galvemex.mobileapps.patientinsights.PatientRating
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import java.util.Date

/**
 * Holds the one rating being composed, shared by the list item view models, and reference-counts
 * observer registration.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class EnvironmentRatingData(private val hiDataCaptureService: HIDataCaptureService,
                                     private val connectionService: ConnectionService,
                                     private val platformLogger: PlatformLogger) {
    /**
     * Observers are added only on the 0→1 transition and removed only on 1→0, so register and
     * unregister calls must be balanced.
     */
    private var observingViewModelsCount = 0

    /**
     * Starts at BAD, and reset restores BAD rather than null.
     */
    var rate: Rating? = Rating.BAD
    var issue: ProblemType? = null
    var environment: Environment? = null
    var comment: String? = null
    /**
     * Assigned by reset() in init, so it is initialised before any read. Each reset replaces it
     * and drops earlier captures.
     */
    lateinit var hiStateCaptures: SideCollection<HIStateCaptureDto>
    var timestamp: Date? = null
    var timezone: Int? = null

    private var connectedSides: Sides = Sides.NOT_SET

    private val hiDataCaptureServiceObserver = HIDataCaptureServiceObserver()
    private var captureHIStateCanExecutes: ActionSideCollection<CanExecuteState> = ActionSideCollection()

    private val hiConnectionObserver = HiConnectionObserver { hiConnectionStates: SideCollection<ConnectionState> ->
        val sidesBeforeUpdate = connectedSides

        platformLogger.log(LogLevel.VERBOSE, "EnvironmentRatingData: Received new ConnectionState: Left=${hiConnectionStates[Side.LEFT]} " +
                "Right=${hiConnectionStates[Side.RIGHT]}")
        connectedSides = hiConnectionStates.toConnectedSides()

        // Capture the HI state once sides get connected while none were set before
        if (sidesBeforeUpdate.isNotSet && sidesBeforeUpdate != connectedSides && connectedSides.containsAnySide()) {
            hiDataCaptureService.captureHIStateAsync(connectedSides.toActionSide())
        }
    }

    init {
        // Every side starts as unsupported and disabled, so no capture is attempted until the
        // service reports support.
        for(side in ActionSide.values()) {
            captureHIStateCanExecutes[side] = CanExecuteState(isSupported = false, isEnabled = false)
        }
        // Must run after the map above is filled, because reset reads captureHIStateCanExecutes.
        reset()
    }

    fun getPatientRating(): PatientRating {
        // With no environment chosen, the situation is reported as OTHER.
        val hiSituation = if (environment != null) environment!!.hiEvaluationFeedbackSituation else Situation.OTHER

        // Always get patientRating from latest captured values
        val leftHiStateCaptureDto = hiStateCaptures[Side.LEFT]
        val rightHiStateCaptureDto = hiStateCaptures[Side.RIGHT]

        return PatientRating(rate, hiSituation, issue, comment, leftHiStateCaptureDto, rightHiStateCaptureDto, timestamp, timezone)
    }

    fun reset() {
        rate = Rating.BAD
        issue = null
        environment = null
        // An empty comment and timezone 0 replace null after every reset.
        comment = ""
        hiStateCaptures = SideCollection()
        timestamp = null
        timezone = 0

        if(connectedSides.containsAnySide()) {
            // The LEFT fallback is used only to look up the can-execute state. The capture call
            // still receives the unconverted toActionSide() result.
            val actionSide = connectedSides.toActionSide() ?: ActionSide.LEFT
            if(captureHIStateCanExecutes[actionSide].isSupportedAndAvailable) {
                hiDataCaptureService.captureHIStateAsync(connectedSides.toActionSide())
            }
        }
    }

    fun registerObservers() {
        if (observingViewModelsCount == 0) {
            connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
            hiDataCaptureService.registerObserverAsync(hiDataCaptureServiceObserver)
            platformLogger.log(LogLevel.DEBUGGING, "EnvironmentRatingData: registerObservers")
        }

        ++observingViewModelsCount
    }

    fun unregisterObservers() {
        if (observingViewModelsCount == 1) {
            connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
            hiDataCaptureService.unregisterObserverAsync(hiDataCaptureServiceObserver)
            platformLogger.log(LogLevel.DEBUGGING, "EnvironmentRatingData: unregisterObservers")
        }

        --observingViewModelsCount
    }

    private inner class HIDataCaptureServiceObserver : HIDataCaptureServiceObserverBase() {
        override fun onStateChanged(leftResult: HIStateCapture?, rightResult: HIStateCapture?, captureHIStateCanExecute: CanExecuteActionSideCollection?) {
            // Updates are applied on the main thread, in order with the main-thread reads of these
            // fields.
            ThreadHelper.postOnMainThread(Runnable {
                hiStateCaptures[Side.LEFT] = leftResult.toPatientInsightsType()
                hiStateCaptures[Side.RIGHT] = rightResult.toPatientInsightsType()

                platformLogger.log(LogLevel.VERBOSE, "EnvironmentRatingData Received: LEFT=${leftResult?.toString()}")
                platformLogger.log(LogLevel.VERBOSE, "EnvironmentRatingData Received: RIGHT=${rightResult?.toString()}")

                // A missing collection or side counts as unsupported and disabled, which makes
                // reset skip capturing.
                val left = captureHIStateCanExecute?.left ?: CanExecuteState(isSupported = false, isEnabled = false)
                val right = captureHIStateCanExecute?.right ?: CanExecuteState(isSupported = false, isEnabled = false)
                val both = captureHIStateCanExecute?.both ?: CanExecuteState(isSupported = false, isEnabled = false)
                captureHIStateCanExecutes = ActionSideCollection(left, right, both)
            })
        }
    }
}
