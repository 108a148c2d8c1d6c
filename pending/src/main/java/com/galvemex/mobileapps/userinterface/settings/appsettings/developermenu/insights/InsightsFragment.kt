package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DeveloperInsightsFragmentBinding

/** Fragment for the Insights screen of the developer menu. */
class InsightsFragment : FragmentBase<InsightsViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DeveloperInsightsFragmentBinding>(inflater,
                R.layout.developer_insights_fragment, container, false)
        // Resolved into a local so the binding's views reach the view model before the binding
        // sees it.
        val vm = ViewModelResolver.resolve(InsightsViewModel::class.java)
        vm.initializeViews(binding)
        viewModel = vm
        binding.viewModel = viewModel
        return binding.root
    }
}
