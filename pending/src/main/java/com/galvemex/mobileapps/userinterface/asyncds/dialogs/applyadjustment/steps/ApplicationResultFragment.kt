/*
 * Shows the result step of the apply-adjustment dialog. getInstance stores the fitting session id
 * in the argument bundle, and onCreateView reads it back. onCreateView also inflates the
 * data-bound layout and requires the parent fragment to implement ResultStepHost. It then resolves
 * the view model, initializes it with the id and the host, and binds it. markSuccess forwards to
 * the view model, which switches to its success state.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentResultFragmentBinding

class ApplicationResultFragment : FragmentBase<ApplicationResultViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AdsApplyAdjustmentResultFragmentBinding>(
            inflater,
            R.layout.ads_apply_adjustment_result_fragment, container, false
        )

        // When the argument is missing this is null, and initializeViews then throws
        // IllegalStateException, so instances should be created through getInstance.
        val fittingMessageSessionId =
            arguments?.getString(KEY_ADS_APPLY_ADJUSTMENT_RESULT_STEP_SESSION_ID)
        // The host is looked up on the parent fragment, not the activity, and a parent without
        // ResultStepHost fails here before any view model is resolved.
        val host = parentFragment as? ApplicationResultViewModel.ResultStepHost
            ?: throw IllegalStateException("Host must implement required interface")

        // initializeViews runs inside apply, so the id and host commands are set before the
        // binding receives the view model.
        viewModel = (ViewModelResolver.resolve(ApplicationResultViewModel::class.java)
                as ApplicationResultViewModel).apply {
            initializeViews(fittingMessageSessionId, host)
        }

        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Relies on viewModel having been assigned in onCreateView.
     */
    fun markSuccess() {
        viewModel.markSuccessful()
    }

    companion object {
        private const val KEY_ADS_APPLY_ADJUSTMENT_RESULT_STEP_SESSION_ID =
            "ads_apply_adjustment_result_step_session_id"

        /**
         * Writes the id under the same private key that onCreateView reads.
         */
        fun getInstance(fittingSessionId: String): ApplicationResultFragment {
            val fragment = ApplicationResultFragment()
            val arguments = Bundle()
            arguments.putString(
                KEY_ADS_APPLY_ADJUSTMENT_RESULT_STEP_SESSION_ID,
                fittingSessionId
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
