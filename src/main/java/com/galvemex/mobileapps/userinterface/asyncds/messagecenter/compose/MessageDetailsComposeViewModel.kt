/*
 * Shows one fitting's details and runs the dialog flow that applies that fitting to the hearing
 * devices. The fitting is picked by id from the provider's fittings flow, turned into display
 * details, and marked as read on first load if still pending. One dialog-state flow is shared by
 * all steps: a click opens Preparing, whose confirm callback moves to Applying and starts a
 * coroutine. That coroutine waits for the devices to connect, checks battery levels, applies the
 * fitting and then shows success or an error. Every dialog closes by setting the state back to
 * null.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import android.content.Context
import android.util.Log
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayDate
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayTime
import com.galvemex.mobileapps.userinterface.asyncds.common.getLongDisplayTitle
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider.ApplyFittingError
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider.ApplyFittingException
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Instant
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The Android context is used only to format titles, dates and times for display.
 */
class MessageDetailsComposeViewModel @AssistedInject constructor(
    private val applicationContext: Context,
    private val fittingProvider: FittingProvider,
    private val monitoringManager: MonitoringManager,
    @Assisted internal val fittingId: String,
    @Assisted private val displayNumber: Int,
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Dagger supplies the two assisted values at creation time, and the other constructor values
     * come from the dependency graph.
     */
    @AssistedFactory
    /**
     * Factory to instantiate [MessageDetailsComposeViewModel]
     */
    interface Factory {
        fun create(fittingId: String, displayNumber: Int): MessageDetailsComposeViewModel
    }

    /**
     * Emits null whenever the provider's list has no fitting with this id.
     */
    private val fitting = fittingProvider.fittings
        .map { fittings -> fittings.firstOrNull { it.id == fittingId } }

    init {
        checkMarkAsRead()
    }

    private fun checkMarkAsRead() {
        viewModelScope.launch {
            // Waits for the first non-null fitting and checks only that one emission, so the read
            // request is sent at most once per instance.
            if (fitting.filterNotNull().first().state == FittingProvider.FittingState.PENDING) {
                fittingProvider.requestMarkFittingAsRead(fittingId)
            }
        }
    }

    /**
     * Eager sharing keeps the details up to date from construction on. The value is null until the
     * fitting appears, or while it is absent.
     */
    val fittingDetails = fitting.map { it?.toFittingDetails() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val mutableDialogState = MutableStateFlow<DialogState?>(null)
    val dialogState = mutableDialogState.asStateFlow()

    /**
     * True while any device reports STARTING. WhileSubscribed collects the monitoring flow only
     * while something, such as the connection-error dialog, observes it.
     */
    private val isConnecting = monitoringManager.deviceStates
        .map { states -> DeviceState.STARTING in states.values }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // region fitting details

    private fun FittingProvider.Fitting.toFittingDetails() =
        FittingDetails(
            getDisplayTitle(),
            created.toDateTime(),
            applied?.toDateTime(),
            state == FittingProvider.FittingState.APPLIED,
            comments?.takeIf { it.isNotBlank() }
        )

    private fun FittingProvider.Fitting.getDisplayTitle(): String =
        getLongDisplayTitle(applicationContext, displayNumber)

    private fun Instant.toDateTime() =
        DateTime(getDisplayDate(applicationContext), getDisplayTime(applicationContext))

    // endregion

    // region dialog state

    fun onClickApply() {
        // An open dialog is kept, so a repeated tap does not reset a dialog that is already
        // showing.
        mutableDialogState.update {
            it ?: preparingDialogState()
        }
    }

    private fun preparingDialogState(retry: Boolean = false) =
        DialogState.Preparing(
            retry,
            ::applyFitting,
            ::closeDialog
        )

    internal fun closeDialog() {
        mutableDialogState.value = null
    }

    /**
     * Replaces any current state with Preparing and the retry flag set.
     */
    internal fun retry() {
        mutableDialogState.value = preparingDialogState(retry = true)
    }

    // endregion

    // region sync

    companion object {
        private const val MIN_BATTERY_LEVEL = 20
    }

    internal fun applyFitting() {
        // Only Preparing moves to Applying. Any other state, including null, is left unchanged.
        mutableDialogState.update { state ->
            when (state) {
                is DialogState.Preparing -> DialogState.Applying
                else -> state
            }
        }
        if (mutableDialogState.value == DialogState.Applying) {
            viewModelScope.launch {
                doApplyFitting()
            }
        }
    }

    private suspend fun doApplyFitting() {
        // Fixed pause before any device checks begin.
        delay(2.seconds)

        try {
            // The order matters: battery levels are read only after every device runs. A low
            // battery returns early, leaving the LowBattery dialog open without applying.
            tryWaitingForConnection()
            if (showLowBatteryIfNeeded()) return
            fittingProvider.apply {
                applyFitting(fittingId)
            }
            showSuccess()
        } catch (exc: ApplyFittingException) {
            when (exc.error) {
                ApplyFittingError.UnsupportedObject -> showUnsupportedObjectError()
                ApplyFittingError.NotAllSidesConnected -> showConnectionError()
            }

        } catch (exc: Exception) {
            Log.e("MessageDetailsComposeViewModel", "Error applying fitting", exc)
            retry()
        }
    }

    @Throws(ApplyFittingException::class)
    private suspend fun tryWaitingForConnection() {
        // wait for a connection for up to 5 seconds
        val result = withTimeoutOrNull(5.seconds) {
            // Needs every device state to be RUNNING. An empty map passes at once, because all()
            // is true on no elements.
            monitoringManager.deviceStates.firstOrNull { states ->
                states.values.all { it == DeviceState.RUNNING }
            }
        }

        // A timeout and a flow that ends without a match both give null here.
        if (result == null) {
            throw ApplyFittingException(ApplyFittingError.NotAllSidesConnected)
        }
    }

    private fun showSuccess() {
        mutableDialogState.value = DialogState.Success(::closeDialog)
    }

    private fun showConnectionError() {
        mutableDialogState.value =
            DialogState.ConnectionError(
                isConnecting,
                ::closeDialog
            )
    }

    private fun showUnsupportedObjectError() {
        mutableDialogState.value =
            DialogState.UnsupportedObjectError(::closeDialog)
    }

    /**
     * The battery check needs every battery feature to be Available. Example: levels 15 and 60
     * give 15, which is in 1..19, so LowBattery(15, 20) is shown. A reading of 0 never counts as
     * low, and failed results are ignored.
     */
    private suspend fun showLowBatteryIfNeeded(): Boolean {
        // check hearing instrument battery levels if available
        val batteryAvailable =
            monitoringManager.getBatteryFeatureStates().first().all { it.value is FeatureState.Available }
        val batteryStates = monitoringManager.getBatteryStates().first().values
        if (batteryAvailable && batteryStates
                .filterIsInstance<AsyncResult.Success<Int>>()
                .any { successState -> (successState.result in (1 until MIN_BATTERY_LEVEL)) }
        ) {
            // show low battery state with lowest battery level
            mutableDialogState.value =
                DialogState.LowBattery(
                    batteryStates
                        .filterIsInstance<AsyncResult.Success<Int>>()
                        .filter { it.result > 0 }
                        .minOf { it.result }, MIN_BATTERY_LEVEL, ::closeDialog
                )
            return true
        }
        return false
    }

    // endregion

    override fun registerObservers() {
    }

    /**
     * Both observer hooks are empty; all updates reach the UI through the state flows.
     */
    override fun unregisterObservers() {
    }
}
