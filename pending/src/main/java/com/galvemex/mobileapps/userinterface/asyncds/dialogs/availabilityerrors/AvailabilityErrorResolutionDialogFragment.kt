/*
 * Shows a dialog that walks the user through resolving a list of remote fitting availability
 * errors. getInstance puts the errors into the arguments bundle, and onCreateView reads them back
 * and hands them with this fragment to the view model, which runs the step-by-step workflow. When
 * the dialog is dismissed, the optional DialogListener is told, and each time the fragment starts
 * its window is resized to a fraction of the screen.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorResolutionDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

class AvailabilityErrorResolutionDialogFragment : NotificationDialogFragmentBase<AvailabilityErrorResolutionDialogViewModel>() {

    /**
     * Held only in this field and not saved in the bundle, so a fragment the system recreates has
     * no listener until setDialogListener is called again.
     */
    private var dialogListener: DialogListener? = null

    interface DialogListener {
        fun onDialogDismissed()
    }

    companion object {
        private const val KEY_AVAILABILITY_ERRORS_TO_RESOLVE = "ads_availability_errors_to_resolve"

        fun getInstance(availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>): AvailabilityErrorResolutionDialogFragment {
            val dialog = AvailabilityErrorResolutionDialogFragment()
            val arguments = Bundle()
            // The errors are copied into an ArrayList because putSerializable needs a Serializable
            // value. The framework keeps the arguments bundle when it recreates the fragment.
            arguments.putSerializable(KEY_AVAILABILITY_ERRORS_TO_RESOLVE, java.util.ArrayList(availabilityErrorsToResolve))
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<AdsAvailabilityErrorResolutionDialogFragmentBinding>(
            inflater, R.layout.ads_availability_error_resolution_dialog_fragment, container, false
        )

        // If the arguments or the key are missing, this falls back to an empty list. The workflow
        // then finds nothing to poll on start, reports success, and the dialog dismisses itself at
        // once.
        @Suppress("UNCHECKED_CAST")
        val availabilityErrorsToResolve = (arguments?.getSerializable(KEY_AVAILABILITY_ERRORS_TO_RESOLVE) as Collection<RemoteFittingAvailabilityError>?)
            ?: emptyList()

        viewModel = ViewModelResolver.resolve(AvailabilityErrorResolutionDialogViewModel::class.java).apply {
            initializeViews(this@AvailabilityErrorResolutionDialogFragment, availabilityErrorsToResolve)
        }

        return dataBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside the window no longer close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.onDialogDismissed()
    }

    fun setDialogListener(dialogListener: DialogListener) {
        this.dialogListener = dialogListener
    }

    override fun getIsWidthMatchParent(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        setDialogDimensions()
    }

    private fun setDialogDimensions() {
        // For example, a 1080 by 1920 pixel screen gives 989 by 1536, because toInt truncates
        // 989.28 toward zero.
        val width = (resources.displayMetrics.widthPixels * 0.916).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, height)
    }
}
