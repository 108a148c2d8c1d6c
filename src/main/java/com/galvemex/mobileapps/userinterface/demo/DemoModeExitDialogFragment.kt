/*
 * Asks whether to leave demo mode; confirming leaves it and starts onboarding again.
 */
package com.galvemex.mobileapps.userinterface.demo

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.DemomodeexitDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DemoModeExitDialogFragment : Hilt_DemoModeExitDialogFragment() {

    /**
     * Set by injection in onAttach, so it can be read from onCreateDialog onwards.
     */
    @Inject
    lateinit var demoModeExitDialogViewModel: DemoModeExitDialogViewModel

    /**
     * Confirming calls onExitConfirmed; cancel has no listener, so it only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(DemomodeexitDialogBinding.inflate(layoutInflater).root)
            .setPositiveButton(R.string.demomodeexit_confirm) { _, _ -> demoModeExitDialogViewModel.onExitConfirmed() }
            .setNegativeButton(R.string.demomodeexit_cancel, null)
            .create()

    companion object {
        // The tag DemoBarFragment uses to show this dialog in the parent fragment manager.
        const val TAG = "DemoModeExitDialog"
    }
}
