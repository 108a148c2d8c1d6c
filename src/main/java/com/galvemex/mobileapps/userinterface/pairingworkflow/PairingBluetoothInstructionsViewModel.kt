/*
 * Backs the pairing Bluetooth instructions: how to pair the hearing devices in the phone's
 * Bluetooth settings, which this view model can open. It needs no permissions and observes
 * nothing.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

class PairingBluetoothInstructionsViewModel(
    private val context: Context,
) : PermissionViewModelBase(), EmptyPermissionProvider {

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    /** Opens the phone's Bluetooth settings; false when there is no settings app to open. */
    fun onOpenBluetoothSettingsClicked(): Boolean = try {
        context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
