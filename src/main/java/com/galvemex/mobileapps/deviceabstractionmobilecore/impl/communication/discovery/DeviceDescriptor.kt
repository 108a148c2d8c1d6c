/*
 * Converts mobilecore values (private label, update state, fitting side and fitting type, plus raw
 * integers for brand and option flags) into the matching bridge enums used by the
 * device-abstraction layer. Each converter is a stateless function that takes one value and
 * returns a bridge value or list, so they can be called in any order. The enum converters use
 * `when` expressions with no else branch, so a new core case without a branch here fails to
 * compile.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceBrandBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceFittingSideBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceFittingTypeBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceOptionsBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DevicePrivateLabelBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceUpdateStateBridge
import com.galvemex.mobilecore.DeviceFittingType
import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.DeviceUpdateState
import com.galvemex.mobilecore.HDSide

/**
 * Maps each private label one-to-one, so every DevicePrivateLabel case needs its own branch here.
 */
internal fun DevicePrivateLabelBridge(value: DevicePrivateLabel): DevicePrivateLabelBridge {
    return when (value) {
        DevicePrivateLabel.No -> DevicePrivateLabelBridge.NO
        DevicePrivateLabel.NHS -> DevicePrivateLabelBridge.NHS
        DevicePrivateLabel.Lapperre -> DevicePrivateLabelBridge.LAPPERRE
        DevicePrivateLabel.SpecSaver -> DevicePrivateLabelBridge.SPEC_SAVER
        DevicePrivateLabel.UnitronGenericPL -> DevicePrivateLabelBridge.UNITRON_GENERIC_PL
        DevicePrivateLabel.Costco -> DevicePrivateLabelBridge.COSTCO
        DevicePrivateLabel.Argosy -> DevicePrivateLabelBridge.ARGOSY
        DevicePrivateLabel.Istok -> DevicePrivateLabelBridge.ISTOK
        DevicePrivateLabel.Balance -> DevicePrivateLabelBridge.BALANCE
        DevicePrivateLabel.Selectic -> DevicePrivateLabelBridge.SELECTIC
        DevicePrivateLabel.NovaSense -> DevicePrivateLabelBridge.NOVA_SENSE
        DevicePrivateLabel.Amplifon -> DevicePrivateLabelBridge.AMPLIFON
        DevicePrivateLabel.CostcoKirkland -> DevicePrivateLabelBridge.COSTCO_KIRKLAND
        DevicePrivateLabel.Relate -> DevicePrivateLabelBridge.RELATE
    }
}

/**
 * Brand arrives as a raw integer code rather than an enum. Codes 0 through 5 map to named brands,
 * and any other value, negative or above 5, falls back to UNDEFINED instead of throwing, so 7
 * yields UNDEFINED just like 0.
 */
internal fun DeviceBrandBridge(value: Int): DeviceBrandBridge {
    return when (value) {
        0 -> DeviceBrandBridge.UNDEFINED
        1 -> DeviceBrandBridge.PHONAK
        2 -> DeviceBrandBridge.UNITRON
        3 -> DeviceBrandBridge.ADVANCEDBIONICS
        4 -> DeviceBrandBridge.HANSATON
        5 -> DeviceBrandBridge.VISTA
        else -> DeviceBrandBridge.UNDEFINED
    }
}

/**
 * Maps each update step one-to-one, with no reordering or merging of steps.
 */
internal fun DeviceUpdateStateBridge(value: DeviceUpdateState): DeviceUpdateStateBridge {
    return when (value) {
        DeviceUpdateState.Undefined -> DeviceUpdateStateBridge.UNDEFINED
        DeviceUpdateState.Complete -> DeviceUpdateStateBridge.COMPLETE
        DeviceUpdateState.Initialize -> DeviceUpdateStateBridge.INITIALIZE
        DeviceUpdateState.WriteConnectivityApp -> DeviceUpdateStateBridge.WRITE_CONNECTIVITY_APP
        DeviceUpdateState.WriteMarconiConfig -> DeviceUpdateStateBridge.WRITE_MARCONI_CONFIG
        DeviceUpdateState.WriteMainApp -> DeviceUpdateStateBridge.WRITE_MAIN_APP
        DeviceUpdateState.WriteHighLevelFiles -> DeviceUpdateStateBridge.WRITE_HIGH_LEVEL_FILES
        DeviceUpdateState.WriteMainAppAndHighLevelFiles -> DeviceUpdateStateBridge.WRITE_MAIN_APP_AND_HIGH_LEVEL_FILES
        DeviceUpdateState.Cleanup -> DeviceUpdateStateBridge.CLEANUP
        DeviceUpdateState.SetBootSelectionToConnectivityApp -> DeviceUpdateStateBridge.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP
        DeviceUpdateState.SetBootSelectionToMainApp -> DeviceUpdateStateBridge.SET_BOOT_SELECTION_TO_MAIN_APP
        DeviceUpdateState.SelectAndBootToConnectivityApp -> DeviceUpdateStateBridge.SELECT_AND_BOOT_TO_CONNECTIVITY_APP
        DeviceUpdateState.SelectAndBootToMainApp -> DeviceUpdateStateBridge.SELECT_AND_BOOT_TO_MAIN_APP
    }
}

/**
 * Only Left and Right are handled, so HDSide must have exactly these two cases for this to
 * compile.
 */
internal fun DeviceFittingSideBridge(value: HDSide): DeviceFittingSideBridge {
    return when (value) {
        HDSide.Left -> DeviceFittingSideBridge.LEFT
        HDSide.Right -> DeviceFittingSideBridge.RIGHT
    }
}

/**
 * Default and Customer gain a _FITTING suffix on the bridge side, while Unknown and Locked keep
 * their names.
 */
internal fun DeviceFittingTypeBridge(value: DeviceFittingType): DeviceFittingTypeBridge {
    return when (value) {
        DeviceFittingType.Unknown -> DeviceFittingTypeBridge.UNKNOWN
        DeviceFittingType.Default -> DeviceFittingTypeBridge.DEFAULT_FITTING
        DeviceFittingType.Customer -> DeviceFittingTypeBridge.CUSTOMER_FITTING
        DeviceFittingType.Locked -> DeviceFittingTypeBridge.LOCKED
    }
}

/**
 * Decodes a bit mask in which bits 0 to 3 each add one option. Bits are tested lowest first, so
 * the list order always follows bit order. Higher bits are ignored, and 0 gives an empty list. For
 * example, 5 (binary 0101) yields [HAS_PUSH_BUTTON, HAS_COIL].
 */
internal fun toDeviceOptionsBridge(value: Int): java.util.ArrayList<DeviceOptionsBridge> {
    val deviceOptions = arrayListOf<DeviceOptionsBridge>()
    // Infix `and` binds tighter than `!=`, so this tests (value and 1) != 0 without extra
    // parentheses.
    if (value and (1 shl 0) != 0) {
        deviceOptions.add(DeviceOptionsBridge.HAS_PUSH_BUTTON)
    }
    if (value and (1 shl 1) != 0) {
        deviceOptions.add(DeviceOptionsBridge.HAS_VOLUME_CONTROL)
    }
    if (value and (1 shl 2) != 0) {
        deviceOptions.add(DeviceOptionsBridge.HAS_COIL)
    }
    if (value and (1 shl 3) != 0) {
        deviceOptions.add(DeviceOptionsBridge.HAS_MAGNETIC_DETECTOR)
    }
    return deviceOptions
}
