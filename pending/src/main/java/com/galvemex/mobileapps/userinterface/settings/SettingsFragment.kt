/*
 * Inflates the settings layout through data binding, gets a SettingsViewModel from
 * ViewModelResolver, stores it in the inherited viewModel property and hands that instance to the
 * binding.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBinding

class SettingsFragment : FragmentBase<SettingsViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false) as SettingsFragmentBinding
        // Assigning viewModel first means the binding gets the same instance that FragmentBase
        // holds.
        viewModel = ViewModelResolver.resolve(SettingsViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }
}
