/*
 * Receives the conflicts the devices report between their settings (programs, double tap) and,
 * on the main thread, lets the dialog provider show the dialog that explains them. An empty set
 * shows nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers

import com.galvemex.mobileapps.application.HDAlignmentConflict
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.HearingDevicesDialogProvider
import java.util.HashSet

class HDAlignmentServiceObserver(
    private val hearingDevicesDialogProvider: HearingDevicesDialogProvider,
    private val platformLogger: PlatformLogger
) : com.galvemex.mobileapps.application.HDAlignmentServiceObserver() {

    override fun onStateChanged(conflicts: HashSet<HDAlignmentConflict>?) {
        ThreadHelper.postOnMainThread {
            platformLogger.log(LogLevel.VERBOSE, "HearingDeviceStatusViewModel: Received HD alignment conflicts: $conflicts")
            if (!conflicts.isNullOrEmpty()) {
                hearingDevicesDialogProvider.createAndShowHDAlignmentErrorDialog(conflicts)
            }
        }
    }
}
