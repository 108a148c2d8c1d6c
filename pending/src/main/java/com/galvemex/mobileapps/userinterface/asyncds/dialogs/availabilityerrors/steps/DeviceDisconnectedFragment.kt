/*
 * Builds the view for the device-disconnected dialog step: it inflates the data-binding layout,
 * resolves a DeviceDisconnectedViewModel, lets it prepare the views through initializeViews and
 * then sets it on the binding so the layout's bindings reach it. The view model's start throws
 * unless initializeViews has run, so the apply block must stay ahead of the view model being
 * started.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorDeviceDisconnectedFragmentBinding

internal class DeviceDisconnectedFragment : FragmentBase<DeviceDisconnectedViewModel>()
{
    companion object
    {
        // Each read of this property constructs a new fragment, and nothing is cached.
        val instance: DeviceDisconnectedFragment get() = DeviceDisconnectedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        // data binding
        val binding = DataBindingUtil.inflate<AdsAvailabilityErrorDeviceDisconnectedFragmentBinding>(
            inflater,
            R.layout.ads_availability_error_device_disconnected_fragment,
            container,
            false
        )

        viewModel = ViewModelResolver.resolve(DeviceDisconnectedViewModel::class.java).apply {
            initializeViews(binding)
        }

        binding.viewModel = viewModel
        return binding.root
    }
}
