/*
 * Shows the left and right hearing device connection status and battery indicators, and opens
 * dialogs for connection, Bluetooth and compatibility events. Connection, Bluetooth adapter and
 * communication error callbacks reach this view model through observers registered in
 * registerObservers and removed in unregisterObservers. updateConnectionState turns each side's
 * state into MutableStateFlow flags for the reconnect button, the connecting state and the
 * connected animation. Those flags feed the data-binding getters and also gate the battery flows
 * built from MonitoringManager. Any write to one of those flags must be followed by
 * notifyPropertyChanged, because the getters are read only when binding is notified.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus

import android.view.View

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.BluetoothAdapterState
import com.galvemex.mobileapps.application.CommunicationError
import com.galvemex.mobileapps.application.CommunicationErrorDescriptor
import com.galvemex.mobileapps.application.CommunicationErrorSource
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HDAlignmentService
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.util.getSideRelatedValue
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequiredProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.HearingDevicesDialogProvider
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers.CommunicationErrorObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers.HDAlignmentServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers.HIConnectionObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.util.isConnecting
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.util.isDisconnected
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * monitoringManager is not kept as a field; it is only used while the battery flows below are
 * being initialised.
 */
class HearingDeviceStatusViewModel @Inject constructor(
    private val connectionService: ConnectionService,
    private val hdAlignmentService: HDAlignmentService,
    private val platformLogger: PlatformLogger,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val hearingDevicesDialogProvider: HearingDevicesDialogProvider,
    monitoringManager: MonitoringManager
) : PermissionViewModelBase(), BluetoothConnectRequiredProvider {

    /**
     * This observer gets the dialog provider directly, so its events never pass through this view
     * model's state.
     */
    private val hdAlignmentServiceObserver =
        HDAlignmentServiceObserver(hearingDevicesDialogProvider, platformLogger)
    /**
     * The observer is built with a method reference and only calls updateConnectionState after
     * registerObservers has registered it.
     */
    private val hiConnectionObserver = HIConnectionObserver(
        platformLogger,
        this::updateConnectionState
    )

    private val bluetoothAdapterStateObserver = BluetoothAdapterStateObserver(
        platformLogger,
        this::updateBluetoothAdapterState
    )
    private val communicationErrorObserver = CommunicationErrorObserver(this::updateCommunicationError)

    /**
     * These hold the last ConnectionState seen per side; null means no state has been received for
     * that side yet, which suppresses the connected animation on the first report.
     */
    private var previousStateLeft: ConnectionState? = null
    private var previousStateRight: ConnectionState? = null

    /**
     * Starts as UNKNOWN, so a first report of UNKNOWN opens no dialog, while a first report of any
     * other non-ENABLED state does.
     */
    private var bluetoothAdapterState: BluetoothAdapterState = BluetoothAdapterState.UNKNOWN

    /**
     * Each flag has two readers: a bindable getter below and the battery indicator flow for the
     * same side.
     */
    private val showLeftReconnectButtonState = MutableStateFlow(false)
    private val showRightReconnectButtonState = MutableStateFlow(false)
    private val isLeftConnectingState = MutableStateFlow(false)
    private val isRightConnectingState = MutableStateFlow(false)

    private val showConnectedAnimationLeftState = MutableStateFlow(false)
    private val showConnectedAnimationRightState = MutableStateFlow(false)

    private val connectedAnimationResetJobs = mutableMapOf<Side, Job>()

    /**
     * These getters only return the current flow value, so the view refreshes only when
     * notifyPropertyChanged is called with the matching id.
     */
    @get:Bindable
    val showLeftReconnectButton
        get() = showLeftReconnectButtonState.value

    @get:Bindable
    val showRightReconnectButton
        get() = showRightReconnectButtonState.value

    @get:Bindable
    val isLeftConnecting
        get() = isLeftConnectingState.value

    @get:Bindable
    val isRightConnecting
        get() = isRightConnectingState.value

    @get:Bindable
    val showConnectedAnimationLeft
        get() = showConnectedAnimationLeftState.value

    @get:Bindable
    val showConnectedAnimationRight
        get() = showConnectedAnimationRightState.value

    /**
     * A null level counts as not low; for example 15 gives true, while 20 and null give false.
     */
    private fun isBatteryLow(
        batteryLevel: Int?
    ) = batteryLevel != null && batteryLevel < 20

    /**
     * The side is selected with the mobilesdk Side type, which differs from the audiologicalcore
     * Side used elsewhere in this class.
     */
    val batteryStateLeft = getBatteryIndicatorFlow(
        monitoringManager.getBatteryStates().map { stateMapLeft ->
            stateMapLeft.getSideRelatedValue(com.galvemex.mobilesdk.common.Side.LEFT)
        },
        monitoringManager.getBatteryFeatureStates().map { batteryFeatureStateMap ->
            batteryFeatureStateMap.getSideRelatedValue(
                com.galvemex.mobilesdk.common.Side.LEFT
            )
        },
        showConnectedAnimationLeftState,
        isLeftConnectingState,
        showLeftReconnectButtonState
    )

    val batteryStateRight = getBatteryIndicatorFlow(
        monitoringManager.getBatteryStates().map { stateMapRight ->
            stateMapRight.getSideRelatedValue(com.galvemex.mobilesdk.common.Side.RIGHT)
        },
        monitoringManager.getBatteryFeatureStates().map { batteryFeatureStateMap ->
            batteryFeatureStateMap.getSideRelatedValue(
                com.galvemex.mobilesdk.common.Side.RIGHT
            )
        },
        showConnectedAnimationRightState,
        isRightConnectingState,
        showRightReconnectButtonState
    )

    /**
     * Maps each side to whether its indicator shows a low level; a side with no indicator, for
     * example during the connected animation, maps to false, and the flow starts as null.
     */
    val lowBatteryStateFlow = combine(
        batteryStateLeft,
        batteryStateRight
    ) { stateLeft, stateRight ->
        mapOf(
            Side.LEFT to isBatteryLow(stateLeft?.batteryLevel),
            Side.RIGHT to isBatteryLow(stateRight?.batteryLevel)
        )
    }.stateInWhileSubscribed(viewModelScope, null)

    /**
     * The view argument is not used; the click only triggers reconnect.
     */
    @Suppress("UnusedPrivateMember")
    fun onReconnectButtonClicked(view: View) {
        reconnect()
    }

    /**
     * Returns true only when the feature is Available, a battery result exists (even a failed
     * one), and none of the three UI flags is set.
     */
    private fun getBatteryStateOfCharge(
        deviceFeatureState: FeatureState?,
        batteryPercent: AsyncResult<Int, SMError>?,
        showConnectingAnimation: Boolean,
        isConnectingState: Boolean,
        showReconnectButtonState: Boolean
    ): Boolean {
        return (deviceFeatureState == FeatureState.Available && batteryPercent != null && !showConnectingAnimation && !isConnectingState && !showReconnectButtonState)
    }

    /**
     * Emits a battery indicator only while the battery feature is available and neither the
     * connected animation, the connecting state nor the reconnect button is shown; otherwise null.
     */
    private fun getBatteryIndicatorFlow(
        batteryStates: Flow<AsyncResult<Int, SMError>?>,
        batteryFeatureStates: Flow<FeatureState?>,
        showConnectedAnimationState: Flow<Boolean>,
        isConnectingState: Flow<Boolean>,
        showReconnectButtonState: Flow<Boolean>
    ): StateFlow<BatteryState.BatteryIndicator?> = combine(
        batteryStates,
        batteryFeatureStates,
        showConnectedAnimationState,
        isConnectingState,
        showReconnectButtonState
    )
    { batteryPercent, deviceFeatureState, showConnectedAnimation, isConnecting, showReconnectButton ->
        if (getBatteryStateOfCharge(
                deviceFeatureState,
                batteryPercent,
                showConnectedAnimation,
                isConnecting,
                showReconnectButton
            )
        ) {
            // When batteryPercent is a failure, getBatteryLevel returns null, so the indicator is
            // still shown but carries no level.
            BatteryState.BatteryIndicator(
                batteryLevel = getBatteryLevel(batteryPercent)
            )
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Raises the side's connected-animation flag and lowers it again after two seconds.
     */
    private fun showConnectedAnimation(side: Side) {
        // Data binding property ids of the left and right connected animation
        val (stateFlow, bindableId) = if (side == Side.LEFT) {
            showConnectedAnimationLeftState to 84
        } else {
            showConnectedAnimationRightState to 85
        }

        // The flag is set before the notify call so that the getter returns the new value when
        // binding reads it.
        stateFlow.value = true
        notifyPropertyChanged(bindableId)
        // The reset runs in viewModelScope and is cancelled with it; when this is called twice
        // within two seconds, the earlier reset for the side is cancelled, so the flag is cleared
        // two seconds after the latest call, for example at 3.5 s for calls at 0 s and 1.5 s.
        connectedAnimationResetJobs[side]?.cancel()
        connectedAnimationResetJobs[side] = viewModelScope.launch {
            delay(2000)
            stateFlow.value = false
            notifyPropertyChanged(bindableId)
        }
    }

    /**
     * The same observer instances are passed to the matching calls in unregisterObservers, so both
     * lists have to change together.
     */
    override fun registerObservers() {
        connectionService.registerBluetoothAdapterStateObserverAsync(bluetoothAdapterStateObserver)
        connectionService.registerCommunicationErrorObserverAsync(communicationErrorObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
        hdAlignmentService.registerObserverAsync(hdAlignmentServiceObserver)
    }

    override fun unregisterObservers() {
        connectionService.unregisterBluetoothAdapterStateObserverAsync(bluetoothAdapterStateObserver)
        connectionService.unregisterCommunicationErrorObserverAsync(communicationErrorObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
        hdAlignmentService.unregisterObserverAsync(hdAlignmentServiceObserver)
    }

    /**
     * Each map entry is handled separately, and the reconnect and connecting flags for both sides
     * are recomputed from the stored states after every entry.
     */
    fun updateConnectionState(connectionStateMap: Map<Side, ConnectionState?>) {
        connectionStateMap.forEach { (connectionStateFor, connectionState) ->
            val isLeftSide = connectionStateFor == Side.LEFT
            val lastSideConnectionState =
                if (isLeftSide) previousStateLeft else previousStateRight

            when (connectionState) {
                ConnectionState.CONNECTED -> {
                    // In this class, a CONNECTION source with error NONE reaches only the log in
                    // updateCommunicationError and opens no dialog.
                    updateCommunicationError(
                        connectionStateFor.toActionSide(),
                        CommunicationErrorDescriptor(
                            CommunicationErrorSource.CONNECTION,
                            CommunicationError.NONE
                        )
                    )

                    // Animates only on a change into CONNECTED from a known, different state;
                    // repeated CONNECTED reports and the first report after creation do not
                    // animate.
                    if (lastSideConnectionState != ConnectionState.CONNECTED && lastSideConnectionState != null) {
                        showConnectedAnimation(connectionStateFor)
                    }
                }
                // The dialog receives the stored states before this entry updates them, so this
                // side's own value is still its previous state.
                ConnectionState.DISCONNECTED_IDLE -> {
                    hearingDevicesDialogProvider.createAndShowIdleDialog(
                        previousStateLeft,
                        previousStateRight
                    )
                }
                ConnectionState.DISCONNECTED_CHARGING -> {
                    hearingDevicesDialogProvider.createAndShowDisconnectedChargingDialog()
                }
                else -> if (connectionState.isDisconnected()) {
                    // Clears a running connected animation at once for other disconnected states;
                    // the idle and charging branches above leave the flag unchanged.
                    if (isLeftSide) {
                        showConnectedAnimationLeftState.value = false
                        notifyPropertyChanged(84)
                    } else {
                        showConnectedAnimationRightState.value = false
                        notifyPropertyChanged(85)
                    }
                }
            }

            // This must stay after the when block, because the CONNECTED and DISCONNECTED_IDLE
            // branches compare against the earlier value.
            if (isLeftSide) {
                previousStateLeft = connectionState
            } else {
                previousStateRight = connectionState
            }

            // These flags are derived from the stored states, so a side that has not reported yet
            // is evaluated from null.
            showLeftReconnectButtonState.value = previousStateLeft.isDisconnected()
            showRightReconnectButtonState.value = previousStateRight.isDisconnected()

            isLeftConnectingState.value = previousStateLeft.isConnecting
            isRightConnectingState.value = previousStateRight.isConnecting

            // Data binding property ids of the left and right side
            notifyPropertyChanged(connectionStateFor, 55, 76)
            // Both id pairs are notified per entry so the reconnect button and connecting getters
            // are read again for the side that changed.
            notifyPropertyChanged(
                connectionStateFor,
                87,
                88
            )
        }
    }

    fun updateCommunicationError(
        actionSide: ActionSide,
        communicationErrorDescriptor: CommunicationErrorDescriptor?
    ) {

        // A null descriptor is dropped without logging.
        if (communicationErrorDescriptor == null) return

        platformLogger.log(
            LogLevel.VERBOSE,
            "HearingDeviceStatusViewModel: Received new CommunicationErrorDescriptor: $actionSide=" +
                    "${communicationErrorDescriptor.error} ${communicationErrorDescriptor.source}"
        )

        // Only this source and error pair opens a dialog; every other descriptor is only logged.
        if (communicationErrorDescriptor.source == CommunicationErrorSource.INFO &&
            communicationErrorDescriptor.error == CommunicationError.HD_NOT_SUPPORTED
        ) {
            hearingDevicesDialogProvider.createAndShowHDNotSupportedDialog(actionSide)
        }
    }

    fun updateBluetoothAdapterState(newBluetoothAdapterState: BluetoothAdapterState?) {
        // A null update is ignored and the stored state is kept; a dialog opens only when the
        // state changes to something other than ENABLED, so repeated DISABLED reports show it
        // once.
        newBluetoothAdapterState?.let { updatedState ->
            if (bluetoothAdapterState != updatedState && updatedState != BluetoothAdapterState.ENABLED) {
                hearingDevicesDialogProvider.createAndShowBluetoothDisabledDialog(updatedState)
            }
            // The new state is stored even when no dialog is shown, so the next comparison uses
            // it.
            bluetoothAdapterState = updatedState
        }
    }

    /**
     * The retry event is logged before the connection attempt, and connectAsync takes no side
     * argument.
     */
    private fun reconnect() {
        analyticsDispatcher.logEventAsync(Event.connectingRetry, null)
        connectionService.connectAsync()
    }

    /**
     * Returns the value only for AsyncResult.Success; a failure or null gives null.
     */
    private fun getBatteryLevel(batteryPercent: AsyncResult<Int, SMError>?): Int? =
        (batteryPercent as? AsyncResult.Success)?.result

    companion object {
        /**
         * Lets a layout bind a 0 to 100 battery value to the card's height as a fraction of its
         * constraint space.
         */
        @BindingAdapter("batteryPercentHeight")
        @JvmStatic
        fun setBatteryPercentHeight(view: CardView, batteryPercent: Int) {
            // The card must sit inside a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            // For example, 45 becomes 0.45, so the card fills 45 percent of the constrained
            // height.
            params.matchConstraintPercentHeight = batteryPercent.toFloat() / 100
            view.layoutParams = params
        }
    }

    /**
     * Uses the BluetoothConnectRequiredProvider implementation to give this view model its
     * permission list.
     */
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        super<BluetoothConnectRequiredProvider>.getPermissionList()
}
