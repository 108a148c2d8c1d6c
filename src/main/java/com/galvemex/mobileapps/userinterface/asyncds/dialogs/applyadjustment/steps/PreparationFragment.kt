/*
 * Fragment for the preparation step of applying an adjustment. getInstance stores a retry flag in
 * the arguments bundle. onCreateView inflates the data-bound layout, reads the flag back and
 * requires the parent fragment to implement PreparationViewModel.PrepareStepHost. It then resolves
 * the view model, initializes it with the binding, host and flag, and binds it to the layout.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentPreparationFragmentBinding

class PreparationFragment : FragmentBase<PreparationViewModel>() {

    companion object {
        private const val KEY_ADS_APPLY_ADJUSTMENT_PREPARATION_STEP_RETRY_FLAG = "ads_apply_adjustment_preparation_step_retry_flag"

        /**
         * Instantiates a new instance of the [PreparationFragment].
         *
         * @param isRetrying Flag to indicate if the user is retrying the process.
         */
        fun getInstance(isRetrying: Boolean = false): PreparationFragment {
            val fragment = PreparationFragment()
            val bundle = Bundle()
            // The flag travels in the arguments bundle, so it is set before the fragment is
            // attached and read back in onCreateView.
            bundle.putBoolean(KEY_ADS_APPLY_ADJUSTMENT_PREPARATION_STEP_RETRY_FLAG, isRetrying)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * On create view.
     *
     * @return Inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dataBinding = DataBindingUtil.inflate<AdsApplyAdjustmentPreparationFragmentBinding>(
            inflater,
            R.layout.ads_apply_adjustment_preparation_fragment,
            container, false
        )

        // With no arguments or no stored key the step counts as a first attempt, so this is false.
        val isRetrying = arguments?.getBoolean(KEY_ADS_APPLY_ADJUSTMENT_PREPARATION_STEP_RETRY_FLAG) ?: false

        // The host is the parent fragment, not the activity, so this fragment must be added
        // through a child fragment manager of a PrepareStepHost.
        val host = (this.parentFragment as? PreparationViewModel.PrepareStepHost) ?: throw IllegalStateException("Host must implement required interface")

        viewModel = ViewModelResolver.resolve(PreparationViewModel::class.java)
        (viewModel as PreparationViewModel).initializeViews(dataBinding, host, isRetrying)
        dataBinding.viewModel = viewModel

        return dataBinding.root
    }
}
