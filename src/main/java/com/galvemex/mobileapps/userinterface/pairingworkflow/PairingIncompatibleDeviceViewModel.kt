/*
 * Backs the dialog shown when the devices found can't be used with this app: its title and
 * message, and OK, which closes the dialog it is given.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class PairingIncompatibleDeviceViewModel(
    private val context: Context,
) : ViewModelBase() {

    val title: String
        get() = context.getString(R.string.pairing_incompatible_device_title)

    val message: String
        get() = context.getString(R.string.pairing_incompatible_device_text)

    fun onOkClicked(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
