/*
 * Hosts the apply-adjustment flow for one session in a dialog whose layout is bound to an
 * ApplyAdjustmentDialogViewModel. The session id travels in the fragment arguments, so instances
 * come from getInstance. onCreateView reads the id, resolves the view model and passes this
 * fragment to it as host. The fragment also hosts the prepare, result and unavailable steps: each
 * step hands it a configurator, which it forwards to the view model so the view model supplies
 * that step's commands. Step dialogs are shown through this fragment's child fragment manager.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentDialogFragmentBinding

class ApplyAdjustmentDialogFragment
    : DialogFragmentBase<ApplyAdjustmentDialogViewModel>(),
        PreparationViewModel.PrepareStepHost, ApplicationResultViewModel.ResultStepHost, HandleAvailabilityErrorViewModel.UnavailableStepHost {

    private val _emptyString = ""
    companion object {
        private const val KEY_ADS_APPLY_ADJUSTMENT_SESSION_ID = "ads_apply_adjustment_session_id"

        /**
         * Keeping the id in the arguments Bundle rather than a field lets it survive when the
         * system re-creates the fragment.
         */
        fun getInstance(sessionId : String) : ApplyAdjustmentDialogFragment {

            val applyAdjustmentDialogFragment = ApplyAdjustmentDialogFragment()
            val args = Bundle()

            args.putString(KEY_ADS_APPLY_ADJUSTMENT_SESSION_ID, sessionId)

            applyAdjustmentDialogFragment.arguments = args

            return applyAdjustmentDialogFragment
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: AdsApplyAdjustmentDialogFragmentBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ads_apply_adjustment_dialog_fragment,
                container,
                false
        )

        // A fragment built without getInstance has no argument, so it falls back to _emptyString
        // rather than null.
        val sessionId =  (arguments?.getString(KEY_ADS_APPLY_ADJUSTMENT_SESSION_ID)) ?: _emptyString

        // The view model is resolved and initialized before it is assigned to the binding, so the
        // layout binds to a view model that is already set up.
        viewModel = ViewModelResolver.resolve(ApplyAdjustmentDialogViewModel::class.java).apply {
            this.initializeViews(this@ApplyAdjustmentDialogFragment, sessionId)
        }
        binding.viewModel = viewModel


        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog do not dismiss it; this call does not change how the back key
        // behaves.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs after super.onStart so the layout is applied to the started dialog's window.
        setDialogDimensions()
    }
    // Returns false to the base class's width query; the actual width comes from
    // setDialogDimensions.
    override fun getIsWidthMatchParent(): Boolean = false

    // The configurators take the step's commands as lambdas: two for the prepare and unavailable
    // steps, three for the result step.
    override fun initializePrepareStepCommands(configurator: (() -> Unit, () -> Unit) -> Unit) = viewModel.configurePrepareStepCommands(configurator)
    override fun initializeResultStepCommands(configurator: (() -> Unit, () -> Unit, () -> Unit) -> Unit) = viewModel.configureResultsStepCommands(configurator)
    override fun initializeUnavailableStepCommands(configurator: (() -> Unit, () -> Unit) -> Unit) = viewModel.configureUnavailableStepCommands(configurator)

    // Using the child manager ties the step dialogs' lifecycle to this dialog fragment.
    override val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    private fun setDialogDimensions(){
        // Size the dialog relative to the window's display metrics.
        val displayWidth : Int = (resources.displayMetrics.widthPixels * 0.916).toInt() // scale to 91.6% of the window width
        val displayHeight : Int = (resources.displayMetrics.heightPixels * 0.8).toInt() // scale to 80% of the window height
        // Example: a 1080 x 1920 pixel display gives 989 x 1536, since 1080 × 0.916 = 989.28 is
        // truncated by toInt. Nothing is resized if the dialog or its window is null.
        dialog?.window?.setLayout(displayWidth, displayHeight)
    }
}
