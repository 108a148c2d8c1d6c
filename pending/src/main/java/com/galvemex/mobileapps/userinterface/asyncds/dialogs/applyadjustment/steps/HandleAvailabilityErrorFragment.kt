/*
 * Shows the step that handles remote-fitting availability errors. getInstance copies the errors
 * into an ArrayList so the bundle can store them as a Serializable. onCreateView inflates the
 * data-bound layout and casts that value back. It also requires the parent fragment to implement
 * UnavailableStepHost. It then passes the host and the errors to the resolved view model before
 * binding it.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentUnavailableFragmentBinding
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

class HandleAvailabilityErrorFragment : FragmentBase<HandleAvailabilityErrorViewModel>() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AdsApplyAdjustmentUnavailableFragmentBinding>(
                inflater,
                R.layout.ads_apply_adjustment_unavailable_fragment, container, false)

        // A missing argument yields an empty list instead of a failure; the cast is unchecked, so
        // element types are not verified at runtime.
        val errorsToResolve = (arguments?.getSerializable(KEY_ADS_APPLY_ADJUSTMENT_UNAVAILABLE_STEP_ERRORS)
                as Collection<RemoteFittingAvailabilityError>?) ?: emptyList()

        // The host must be the parent fragment, and one without UnavailableStepHost fails here
        // before the view model is resolved.
        val host = parentFragment as? HandleAvailabilityErrorViewModel.UnavailableStepHost
                ?: throw IllegalStateException("Host must implement required interface")

        viewModel = (ViewModelResolver.resolve(HandleAvailabilityErrorViewModel::class.java)
                as HandleAvailabilityErrorViewModel).apply {
            // Initialization happens inside apply, so the view model holds the host and errors
            // before the binding receives it.
            initializeViews(host, errorsToResolve)
        }
        binding.viewModel = viewModel

        return binding.root
    }

    companion object {
        private const val KEY_ADS_APPLY_ADJUSTMENT_UNAVAILABLE_STEP_ERRORS =
                "ads_apply_adjustment_unavailable_step_errors"

        /**
         * The ArrayList copy makes the stored value serializable whatever collection type the
         * caller passes.
         */
        fun getInstance(availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>) = HandleAvailabilityErrorFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                        KEY_ADS_APPLY_ADJUSTMENT_UNAVAILABLE_STEP_ERRORS,
                        ArrayList(availabilityErrorsToResolve))
            }
        }
    }
}
