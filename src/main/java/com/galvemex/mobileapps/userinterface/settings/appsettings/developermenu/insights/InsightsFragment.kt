/*
 * Builds the developer menu insights screen: it binds the developer insights layout to an
 * InsightsViewModel and copies text typed into the end user id field back into the view model's
 * endUserId.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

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
        val vm = ViewModelResolver.resolve(InsightsViewModel::class.java)
        // initializeViews receives the binding before the view model is stored and handed to the
        // layout.
        vm.initializeViews(binding)
        viewModel = vm
        binding.viewModel = viewModel
        // The layout's binding shows the id only; what the user types is written back here.
        binding.root.findViewById<EditText>(R.id.dev_insights_end_user_id).doAfterTextChanged { text ->
            val endUserId = text?.toString() ?: ""
            // Null text becomes an empty string, and an unchanged value is not written again, so
            // only real edits reach the view model.
            if (endUserId != vm.endUserId) {
                vm.endUserId = endUserId
            }
        }
        return binding.root
    }
}
