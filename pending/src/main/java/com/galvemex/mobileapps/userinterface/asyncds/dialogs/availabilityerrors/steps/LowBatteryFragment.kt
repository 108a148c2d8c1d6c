/*
 * Builds the view for the low-battery dialog step: it inflates the data-binding layout, resolves a
 * LowBatteryViewModel, has it underline the close button through initializeViews, and sets it as
 * the layout's viewModel. The view model's start throws if initializeViews has not run, so that
 * call must stay ahead of the view model being started.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorLowBatteryBinding

internal class LowBatteryFragment : FragmentBase<LowBatteryViewModel>()
{
    companion object
    {
        // Each read returns a newly constructed fragment.
        val instance: LowBatteryFragment get() = LowBatteryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        // data binding
        val binding = DataBindingUtil.inflate<AdsAvailabilityErrorLowBatteryBinding>(
            inflater,
            R.layout.ads_availability_error_low_battery,
            container,
            false
        )

        viewModel = ViewModelResolver.resolve(LowBatteryViewModel::class.java).apply {
            initializeViews(binding)
        }

        binding.viewModel = viewModel

        return binding.root
    }
}
