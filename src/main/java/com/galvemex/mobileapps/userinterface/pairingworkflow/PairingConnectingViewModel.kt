/*
 * Tracks pairing progress for the left and right hearing instruments and exposes it to a
 * data-bound view. create resets both sides to None, then reads the fitting devices from the
 * workflow manager to learn which sides were requested and their names, and marks those sides
 * Connecting. While registered, the pairing observer maps each pairing result to a ConnectionState
 * and error code per side; every state change notifies the bound properties and may open an error
 * dialog for that side. Retry and connect clicks are forwarded to the workflow manager, and
 * tapping a side control reopens that side's error dialog.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.view.View
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.audiologicalcore.set
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.contains
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobileapps.audiologicalcore.toSides
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectionState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingEventObserver
import javax.inject.Inject

/**
 * Manages the connection state of the hearing instrument and notifies the view.
 */
class PairingConnectingViewModel @Inject constructor(
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val activityManager: ActivityManager,
    private val translationManager: TranslationManager,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val platformLogger: PlatformLogger
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * Sides that pairing was started for, built by OR-ing in the side of each fitting device. It
     * stays NOT_SET when no fitting devices are available, which makes every side-dependent getter
     * return false and stops error dialogs from opening.
     */
    private var requestedPairingSides: Sides = Sides.NOT_SET
    /**
     * Latest ConnectionState per side, read by the connection-state getters and the failure
     * getters.
     */
    private val connectionStateSideCollection = SideCollection<ConnectionState>()
    /**
     * Last error code reported per side; NONE means no dialog is shown for that side.
     */
    private val pairingErrorCodeSideCollection = SideCollection<PairingErrorCode>()

    private var fittingSides: Sides = Sides.NOT_SET

    /**
     * Bluetooth device names of the left and right hearing instruments.
     */
    private val deviceNameSideCollection = SideCollection<String>()

    private val pairingEventObserver: PairingEventObserver = object : PairingEventObserver {
        // Sides whose entry is null or in another state are skipped, so their previous state and
        // error code stay as they were.
        override fun onPairingResult(pairingState: SideCollection<DevicePairingState>) {
            platformLogger.log(LogLevel.DEBUGGING, "PairingConnectingViewModel::onPairingResult()")
            for (side in Side.values()) {
                val state = pairingState[side]
                if (state is DevicePairingState.PairedSuccessfully) {
                    setHiConnectionState(
                        side,
                        ConnectionState.ConnectionSuccessful,
                        state.errorCode
                    )
                } else if (state is DevicePairingState.PairingFailed) {
                    setHiConnectionState(side, ConnectionState.ConnectionFailed, state.errorCode)
                } else if (state is DevicePairingState.Pairing) {
                    setHiConnectionState(side, ConnectionState.Connecting, state.errorCode)
                }
            }
        }
    }

    override fun create() {
        super.create()
        // Seeds both sides with NONE and None before reading the fitting devices, so the getters
        // have values even if no fitting devices exist.
        for (side in Side.values()) {
            pairingErrorCodeSideCollection.setSideItem(side, PairingErrorCode.NONE)
            setHiConnectionState(side, ConnectionState.None, PairingErrorCode.NONE)
        }
        initializeFittingSides()
    }

    override fun registerObservers() {
        pairingWorkflowManager.addPairingObserver(pairingEventObserver)
    }

    override fun unregisterObservers() {
        pairingWorkflowManager.removePairingObserver(pairingEventObserver)
    }

    @Bindable
    fun getLeftHiName(): String {
        return deviceNameSideCollection.getSideItem(Side.LEFT)
    }

    @Bindable
    fun getRightHiName(): String {
        return deviceNameSideCollection.getSideItem(Side.RIGHT)
    }

    @Bindable
    fun getHasLeftHi(): Boolean {
        // True only when pairing was requested for the left side; it stays false until
        // initializeFittingSides has run with devices.
        return requestedPairingSides.contains(Sides.LEFT)
    }

    @Bindable
    fun getHasRightHi(): Boolean {
        return requestedPairingSides.contains(Sides.RIGHT)
    }

    /**
     * Gets the connection state of the left hearing instrument.
     */
    @Bindable
    fun getLeftHiConnectionState(): ConnectionState {
        return connectionStateSideCollection.getSideItem(Side.LEFT)
    }

    /**
     * Gets the connection state of the right hearing instrument.
     */
    @Bindable
    fun getRightHiConnectionState(): ConnectionState {
        return connectionStateSideCollection.getSideItem(Side.RIGHT)
    }

    /**
     * True once a requested side has failed and no requested side is still connecting. Example
     * with both sides requested: left ConnectionFailed and right Connecting gives false; left
     * ConnectionFailed and right ConnectionSuccessful gives true. Any other requested value,
     * including NOT_SET, gives false.
     */
    @Bindable
    fun getHasPairingCompletedWithFailure(): Boolean {
        val leftState = connectionStateSideCollection.getSideItem(Side.LEFT)
        val rightState = connectionStateSideCollection.getSideItem(Side.RIGHT)
        return when (requestedPairingSides) {
            Sides.LEFT -> leftState === ConnectionState.ConnectionFailed
            Sides.RIGHT -> rightState === ConnectionState.ConnectionFailed
            Sides.BOTH -> {
                if (leftState === ConnectionState.Connecting || rightState === ConnectionState.Connecting) {
                    return false
                }
                (leftState === ConnectionState.ConnectionFailed
                        || rightState === ConnectionState.ConnectionFailed)
            }

            else -> false
        }
    }

    /**
     * Unlike getHasPairingCompletedWithFailure, this requires both sides to have failed when both
     * were requested. Left and right ConnectionFailed gives true; one failed and one successful
     * gives false.
     */
    @Bindable
    fun getHasPairingFailureOnAllSides(): Boolean {
        val leftState = connectionStateSideCollection.getSideItem(Side.LEFT)
        val rightState = connectionStateSideCollection.getSideItem(Side.RIGHT)
        return when (requestedPairingSides) {
            Sides.LEFT -> leftState === ConnectionState.ConnectionFailed
            Sides.RIGHT -> rightState === ConnectionState.ConnectionFailed
            Sides.BOTH -> (leftState === ConnectionState.ConnectionFailed
                    && rightState === ConnectionState.ConnectionFailed)

            else -> false
        }
    }

    fun onRetryButtonClicked(view: View?) {
        // Logs the retry event before handing the click to the workflow manager.
        analyticsDispatcher.logEventAsync(com.galvemex.mobileapps.analytics.impl.Event.pairingRetry, null)
        pairingWorkflowManager.onRetryButtonClick()
    }

    fun onConnectButtonClicked(view: View?) {
        pairingWorkflowManager.onNextButtonClick()
    }

    /**
     * Lets the user reopen the error dialog for a side whose last error code is not NONE.
     */
    fun onLeftHiControlClicked(view: View?) {
        showErrorDialogIfRequired(Side.LEFT)
    }

    fun onRightHiControlClicked(view: View?) {
        showErrorDialogIfRequired(Side.RIGHT)
    }

    /**
     * Sets the connection state for the specified side and notify the view.
     *
     * @param side The side which connection state is updated.
     * @param newConnectionState The new connection state.
     */
    private fun setHiConnectionState(
        side: Side,
        newConnectionState: ConnectionState,
        pairingErrorCode: PairingErrorCode
    ) {
        // Stores the side's state first, so the derived failure getters read the new value when
        // the view re-queries them after the notifications.
        connectionStateSideCollection.setSideItem(side, newConnectionState)
        notifyPropertyChanged(if (side == Side.LEFT) BR.leftHiConnectionState else BR.rightHiConnectionState)
        notifyPropertyChanged(BR.hasPairingCompletedWithFailure)
        notifyPropertyChanged(BR.hasPairingFailureOnAllSides)

        // The error code is stored before the dialog check, so a result that carries an error
        // opens its dialog at once, even when the state is successful or connecting.
        pairingErrorCodeSideCollection.setSideItem(side, pairingErrorCode)
        showErrorDialogIfRequired(side)
    }

    private fun initializeFittingSides() {
        platformLogger.log(LogLevel.DEBUGGING, "PairingConnectingViewModel::initializeFittingSides()")

        // Without fitting devices the method returns here, leaving the names unset, the requested
        // sides NOT_SET and both sides in the None state set by create.
        val fittingDevicesInfo: FittingDevicesInfo =
            runCatching { pairingWorkflowManager.getPairingDevices() }
                .onFailure {
                    platformLogger.log(
                        LogLevel.DEBUGGING,
                        "PairingConnectingViewModel::initializeFittingSides() getPairingDevices failed: $it"
                    )
                }
                .getOrNull() ?: return

        fittingSides = fittingDevicesInfo.fittingSides
        notifyPropertyChanged(BR.hasLeftHi)
        notifyPropertyChanged(BR.hasRightHi)

        for (deviceInfo in fittingDevicesInfo.deviceInfos) {
            val side = deviceInfo.side
            val name = deviceInfo.bluetoothDeviceName
            // Each device info must carry a side; a null side throws. A left device and a right
            // device accumulate into both sides in requestedPairingSides.
            deviceNameSideCollection[side!!] = name
            requestedPairingSides = requestedPairingSides.or(side)
        }
        notifyPropertyChanged(BR.leftHiName)
        notifyPropertyChanged(BR.rightHiName)
        // Runs only after requestedPairingSides is complete, because the initial state of each
        // side depends on it.
        setInitialConnectionStates()
    }

    private fun setInitialConnectionStates() {
        for (side in Side.values()) {
            // Requested sides start as Connecting and the others as None. The error code is NONE,
            // so no dialog opens here.
            setHiConnectionState(
                side,
                if (requestedPairingSides.contains(side.toSides()

                    )
                ) ConnectionState.Connecting else ConnectionState.None,
                PairingErrorCode.NONE
            )
            notifyPropertyChanged(side, BR.leftHiConnectionState, BR.rightHiConnectionState)
        }
    }

    private fun showErrorDialogIfRequired(side: Side) {
        // Guards both the automatic call from setHiConnectionState and the side-control clicks.
        if (!requestedPairingSides.contains(side.toSides())) {
            // If pairing did not start on that side it makes no sense to show an error dialog
            return
        }

        val pairingErrorCode = pairingErrorCodeSideCollection.getSideItem(side)
        if (pairingErrorCode !== PairingErrorCode.NONE) {
            // The current activity must be a FragmentActivity; otherwise the cast throws.
            val activity =
                activityManager.currentActivity as FragmentActivity
            val errorDialogFragment: ErrorDialogFragment =
                ErrorDialogFragment.getInstance(
                    getErrorMessage(pairingErrorCode!!),
                    ActionSide.BOTH
                )
            // The dialog is built before this check but is shown only while the activity is still
            // valid.
            if (activity.isValid()) {
                errorDialogFragment.show(activity.supportFragmentManager, "ErrorDialogFragment")
            }
        }
    }

    private fun getErrorMessage(pairingErrorCode: PairingErrorCode): String {
        // The translation manager turns the error code into the message shown in the dialog.
        return translationManager.translate(pairingErrorCode)
    }
}
