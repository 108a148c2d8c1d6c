/*
 * Backs the search for hearing devices: while registered it follows the pairing workflow's
 * discovered device sets (each a pair or a single device to pair together) and the button pushes
 * on the devices (the user shows which set is theirs). Choosing a set starts pairing it; back
 * leads to the introduction; the help shows how to make the devices discoverable. The search
 * itself is run by the workflow; this screen needs the Bluetooth pairing permissions, asked for
 * again when it starts without them.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery.DiscoveryEventObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PairingDiscoveryViewModel @Inject constructor(
    private val activityManager: ActivityManager,
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val platformLogger: PlatformLogger,
    private val context: Context,
) : PermissionViewModelBase(), PermissionProvider {

    private val mutableDiscoveredDevices = MutableStateFlow<List<FittingDevicesInfo>>(emptyList())

    /** The device sets found so far; empty while searching. */
    val discoveredDevices: StateFlow<List<FittingDevicesInfo>> = mutableDiscoveredDevices.asStateFlow()

    private val mutableButtonPushCount = MutableStateFlow(0)

    /** Grows with each button push on a discovered device, so the screen can point it out. */
    val buttonPushCount: StateFlow<Int> = mutableButtonPushCount.asStateFlow()

    private val discoveryEventObserver = object : DiscoveryEventObserver {
        override fun onReloadDiscoveredDevices(devices: Collection<FittingDevicesInfo>) {
            mutableDiscoveredDevices.value = devices.toList()
        }

        override fun onHighlightDevicesSet(deviceHandleId: Int) {
            platformLogger.log(LogLevel.DEBUGGING, "PairingDiscoveryViewModel: button pushed on device $deviceHandleId")
            mutableButtonPushCount.value += 1
        }
    }

    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        mapOf(PermissionUse.PAIR to MissingPermissionAction(true, true, false))

    override fun registerObservers() {
        pairingWorkflowManager.addDiscoveryObserver(discoveryEventObserver)
    }

    override fun unregisterObservers() {
        pairingWorkflowManager.removeDiscoveryObserver(discoveryEventObserver)
    }

    /** How a set is listed: its devices' names with their sides, e.g. "HD-L (left), HD-R (right)". */
    fun getDisplayName(devices: FittingDevicesInfo): String =
        devices.deviceInfos.joinToString(", ") { device ->
            when (device.side) {
                Side.LEFT -> context.getString(R.string.pairing_discovery_device_left, device.bluetoothDeviceName)
                Side.RIGHT -> context.getString(R.string.pairing_discovery_device_right, device.bluetoothDeviceName)
                null -> device.bluetoothDeviceName
            }
        }

    fun onDevicesSelected(devices: FittingDevicesInfo) {
        platformLogger.log(LogLevel.DEBUGGING, "PairingDiscoveryViewModel: pairing ${getDisplayName(devices)}")
        pairingWorkflowManager.pair(devices)
    }

    fun onPreviousButtonClicked() {
        pairingWorkflowManager.onPreviousButtonClick()
    }

    /** The back key does what Back does. */
    override fun backPressed(): Boolean {
        onPreviousButtonClicked()
        return true
    }

    fun onHelpClicked() {
        val activity = activityManager.currentActivity as? FragmentActivity ?: return
        if (activity.isValid()) {
            PairingDiscoveryHelpDialogFragment
                .newInstance(R.drawable.pairing_discovery_help_image, R.string.pairing_discovery_help_text)
                .show(activity.supportFragmentManager, "PairingDiscoveryHelpDialogFragment")
        }
    }
}
