/*
 * Builds the usage screen. It inflates the data-bound layout, resolves a UsageViewModel, lets the
 * view model set itself up against the binding, and then binds it to the layout.
 */
package com.galvemex.mobileapps.userinterface.settings.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.UsageFragmentBinding

class UsageFragment : FragmentBase<UsageViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val binding: UsageFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.usage_fragment, container, false)

        // A new view model is resolved on each view creation, replacing the viewModel field kept
        // by FragmentBase.
        viewModel = ViewModelResolver.resolve(UsageViewModel::class.java)

        // we first need to initialize the view model itself
        viewModel.initializeViews(binding)

        binding.viewModel = viewModel

        return binding.root
    }
}
