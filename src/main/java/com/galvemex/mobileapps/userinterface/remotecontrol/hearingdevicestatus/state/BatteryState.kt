/*
 * A closed hierarchy for battery display, in which BatteryIndicator's level may be null.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state

sealed class BatteryState {
    data class BatteryIndicator(val batteryLevel: Int?) : BatteryState()
}
