/*
 * Drives the result step as a small state machine. It starts in an applying state that waits two
 * seconds and then, when online, asks the session provider to apply the fitting session. That
 * state reports success once the provider announces a session whose id matches. The host supplies
 * error, success and continue callbacks through the configurator passed in initializeViews.
 * initializeViews must run before start. markSuccessful swaps in a success state, which exposes
 * the bindable flag as true and calls the continue callback after one second.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import android.os.CountDownTimer
import androidx.databinding.Bindable
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyFittingResultReceiver
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingError

class ApplicationResultViewModel(
    private val sessionProvider: SessionProvider,
    private val webConnectivity: WebConnectivity
) : ViewModelBase() {
    /**
     * Replaced only through updateInternalStateTo, which stops the old state before the swap.
     */
    private lateinit var stepState: ResultStepInternalState

    private val emptyString = ""
    /**
     * Set by initializeViews; it is sent to applyFittingSession and compared with the id of each
     * observed session.
     */
    internal var fittingMessageSessionId = ""

    /**
     * Read from the current state: false while applying and true after markSuccessful;
     * notifyChange in updateInternalStateTo refreshes the binding.
     */
    @get:Bindable
    val isFittingSuccessfullyApplied: Boolean
        get() = stepState.isFittingSuccessfullyApplied

    /**
     * Filled only when the host calls the configurator; a state that invokes one before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onSuccess: () -> Unit
    private lateinit var onContinue: () -> Unit

    internal lateinit var onError: () -> Unit

    private var areViewsInitialized = false
    private var isViewModelInitialized = false

    init {
        stepState = ApplyingInternalState()
    }

    /**
     * Throws unless initializeViews ran first; for the applying state, running registers the
     * session observer and starts the two-second timer.
     */
    override fun start() {
        super.start()

        ensureViewsAreInitialized()
        startInternalState()
    }

    /**
     * The current state is stopped but kept, so a later start runs the same state again; its timer
     * is rebuilt because stop clears it.
     */
    override fun stop() {
        super.stop()
        stepState.stop()

        isViewModelInitialized = false
    }

    /**
     * The applying state is stopped first, removing its observer and timer, and the success state
     * then runs at once.
     */
    fun markSuccessful() {
        updateInternalStateTo(SuccessfullyAppliedInternalState())
        startInternalState()
    }

    fun initializeViews(
        fittingMessageSessionId: String?,
        host: ResultStepHost
    ) {
        if (fittingMessageSessionId == null) {
            throw IllegalStateException("Must apply a valid fitting session.")
        }

        this.fittingMessageSessionId = fittingMessageSessionId
        // The host receives a function reference and is expected to call it with its callbacks in
        // the order error, success, next.
        host.initializeResultStepCommands(this::internalCommandConfigurator)

        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun internalCommandConfigurator(
        error: () -> Unit,
        success: () -> Unit,
        next: () -> Unit
    ) {
        onError = error
        onSuccess = success
        onContinue = next
    }

    private fun updateInternalStateTo(state: ResultStepInternalState) {
        // Stopping before the swap keeps the old state's timer or observer from firing after it is
        // replaced.
        stepState.stop()
        stepState = state

        ensureViewsAreInitialized()
        // Refreshes every bindable property, including isFittingSuccessfullyApplied.
        notifyChange()
    }

    private fun startInternalState() {
        isViewModelInitialized = true
        stepState.run()
    }

    internal fun applyAdjustment(resultReceiver: ApplyFittingResultReceiver) {
        // The result code arrives later on resultReceiver.
        sessionProvider.applyFittingSession(fittingMessageSessionId, resultReceiver)
    }

    interface ResultStepHost {
        /**
         * The configurator's parameters are ordered error, success, next;
         * internalCommandConfigurator maps them to onError, onSuccess and onContinue.
         */
        fun initializeResultStepCommands(configurator: (() -> Unit, () -> Unit, () -> Unit) -> Unit)
    }

    // == Finite States Machine
    private interface ResultStepInternalState {
        val isFittingSuccessfullyApplied: Boolean

        fun run()
        fun stop()
        fun finish()
    }

    private inner class ApplyingInternalState : ResultStepInternalState {
        override var isFittingSuccessfullyApplied = false
        private var applyFittingTimer: CountDownTimer? = null

        /**
         * The observer is registered before the timer starts, so a matching session change is
         * caught even if it arrives early.
         */
        override fun run() {
            registerObservers()
            startApplyFitting()
        }

        override fun stop() {
            unregisterObservers()
            ensureTimerCancelled()
        }

        /**
         * Only calls the host's success callback; the state stays the same until markSuccessful is
         * called.
         */
        override fun finish() {
            onSuccess()
        }

        // == Apply Fitting session Handling
        private val applyFittingTimeDelayInMillis = 2000L

        private fun startApplyFitting() {
            // The null check keeps a repeated run from starting a second timer while one is
            // pending.
            if (applyFittingTimer == null) {
                applyFittingTimer = object :
                    CountDownTimer(applyFittingTimeDelayInMillis, applyFittingTimeDelayInMillis) {
                    override fun onTick(millisUntilFinished: Long) {
                        // not used
                    }

                    override fun onFinish() {
                        // When offline the request is skipped and the error callback is invoked.
                        if (webConnectivity.isConnectedToInternet) {
                            applyAdjustment(applicationResultReceiver)
                        } else {
                            // No request is sent offline; the step reports an error instead.
                            onError()
                        }
                    }
                }.also {
                    it.start()
                }
            }
        }

        private fun ensureTimerCancelled() {
            applyFittingTimer?.cancel()
            applyFittingTimer = null
        }

        private fun registerObservers() {
            sessionProvider.registerObserver(sessionProviderObserver)
        }

        private fun unregisterObservers() {
            sessionProvider.unregisterObserver(sessionProviderObserver)
        }

        private val applicationResultReceiver =
            ApplyFittingResultReceiver { result ->
                when (result) {
                    // A NONE result is ignored because completion is signalled by the session
                    // observer, not by this receiver.
                    ApplyFittingError.NONE -> {
                        // NoOp
                    }
                    else -> onError()
                }
            }

        private val sessionProviderObserver = AdsFittingSessionProviderObserver(
            onFittingMessageSessionChanged = { session ->
                if (session?.id == fittingMessageSessionId) {
                    finish()
                }
            }
        )
    }

    /**
     * After 1000 ms it calls the host's continue callback; stop cancels the timer and clears it so
     * the next run starts afresh.
     */
    private inner class SuccessfullyAppliedInternalState : ResultStepInternalState {
        override val isFittingSuccessfullyApplied = true
        private val successStepTimeDelayInMillis = 1000L
        private var successStepTimer: CountDownTimer? = null

        override fun run() {
            startDelayedFinish()
        }

        override fun stop() {
            ensureTimerCancelled()
        }

        override fun finish() {
            onContinue()
        }

        private fun startDelayedFinish() {
            if (successStepTimer == null) {
                successStepTimer = object :
                    CountDownTimer(successStepTimeDelayInMillis, successStepTimeDelayInMillis) {
                    override fun onTick(millisUntilFinished: Long) {
                        // not used
                    }

                    override fun onFinish() {
                        finish()
                    }
                }.also { it.start() }
            }
        }

        private fun ensureTimerCancelled() {
            successStepTimer?.cancel()
            successStepTimer = null
        }
    }
}
