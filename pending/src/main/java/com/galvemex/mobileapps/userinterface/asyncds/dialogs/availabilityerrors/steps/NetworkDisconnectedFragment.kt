/*
 * Builds the screen for the network-disconnected step of the availability-error flow, carrying a
 * single applying flag from the creator to the view model. getInstance stores the flag in the
 * fragment's argument bundle. onCreateView reads it back, inflates the data-binding layout and
 * resolves a NetworkDisconnectedViewModel. It passes the binding and flag to initializeViews, then
 * attaches the view model to the binding. That call has to happen here, because the view model's
 * start throws when it was never initialized.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorNetworkDisconnectedFragmentBinding

class NetworkDisconnectedFragment : FragmentBase<NetworkDisconnectedViewModel>() {

    companion object {

        /*****************
         * Constants
         *************/

        private const val KEY_AVAILABILITY_ERROR_NETWORK_DISCONNECT_IS_APPLYING: String = "key_availability_error_network_disconnect_is_applying"

        /*****************
         * Initialization
         *************/

        fun getInstance(isApplying: Boolean): NetworkDisconnectedFragment {
            val fragment = NetworkDisconnectedFragment()
            val args = Bundle()
            // The flag goes into arguments instead of a field because Android keeps the argument
            // bundle when it recreates the fragment.
            fragment.arguments = args.apply {
                putBoolean(KEY_AVAILABILITY_ERROR_NETWORK_DISCONNECT_IS_APPLYING, isApplying)
            }

            return fragment
        }
    }

    /*****************
     * Initialization
     *************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The flag falls back to false when the fragment has no arguments or the key is absent, so
        // a fragment made without getInstance shows the non-applying state.
        val isApplying = arguments?.getBoolean(KEY_AVAILABILITY_ERROR_NETWORK_DISCONNECT_IS_APPLYING) ?: false
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding: AdsAvailabilityErrorNetworkDisconnectedFragmentBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ads_availability_error_network_disconnected_fragment,
                container,
                false)

        viewModel = ViewModelResolver.resolve(NetworkDisconnectedViewModel::class.java).apply {
            initializeViews(binding, isApplying)
        }

        binding.viewModel = viewModel
        return binding.root
    }
}
