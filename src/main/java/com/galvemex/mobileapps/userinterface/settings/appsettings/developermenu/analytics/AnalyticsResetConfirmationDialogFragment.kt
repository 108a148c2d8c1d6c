/*
 * Asks the developer to confirm resetting the analytics data kept on the phone. The dialog's body
 * is the data-bound reset confirmation layout; confirming hands the reset to the view model, which
 * comes from the app's container, and cancelling only closes the dialog.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsResetConfirmationDialogBinding

class AnalyticsResetConfirmationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelResolver.resolve(AnalyticsResetConfirmationDialogViewModel::class.java)
        val binding = AnalyticsResetConfirmationDialogBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.developermenu_analytics_reset_title)
            .setView(binding.root)
            .setPositiveButton(R.string.developermenu_analytics_reset_confirm) { dialog, _ ->
                viewModel.onResetConfirmed()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.all_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
