/*
 * Inflates the rating settings layout through data binding, resolves its view model, gives it the
 * binding so it can keep the enable switch, and then binds the view model back into the layout.
 */
package com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.RatingsettingFragmentBinding

internal class RatingSettingFragment : FragmentBase<RatingSettingViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: RatingsettingFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ratingsetting_fragment,
            container,
            false
        )
        viewModel = ViewModelResolver.resolve(RatingSettingViewModel::class.java)
        // This call must come before the view model is started. start throws if initializeViews
        // has not run, and the observer writes to the switch stored here.
        viewModel.initializeViews(binding)
        binding.viewModel = viewModel
        return binding.root
    }
}
