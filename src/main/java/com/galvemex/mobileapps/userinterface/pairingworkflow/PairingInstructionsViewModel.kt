/*
 * Backs the pairing instructions: the steps that make hearing devices discoverable (switch them
 * off and on, keep them near the phone, push a device's button to show which set is yours), in
 * order, as text the screen lists.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.content.Context
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class PairingInstructionsViewModel(
    private val context: Context,
) : ViewModelBase() {

    val steps: List<String>
        get() = listOf(
            R.string.pairing_instructions_step_restart,
            R.string.pairing_instructions_step_nearby,
            R.string.pairing_instructions_step_button,
        ).map(context::getString)
}
