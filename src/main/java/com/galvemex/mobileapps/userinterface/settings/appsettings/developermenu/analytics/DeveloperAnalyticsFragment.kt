/*
 * Builds the developer analytics screen by inflating a data-bound layout, resolving its view model
 * and binding it so the layout reads the analytics values straight from it.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DeveloperAnalyticsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeveloperAnalyticsFragment : Hilt_DeveloperAnalyticsFragment<DeveloperAnalyticsViewModel>() {

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.ANALYTICS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val binding = DataBindingUtil.inflate<DeveloperAnalyticsFragmentBinding>(
            inflater,
            R.layout.developer_analytics_fragment,
            container,
            false
        )
        // Resolved here rather than injected, and stored in the inherited viewModel before
        // binding, so the layout and the base class share one instance.
        viewModel = ViewModelResolver.resolve(DeveloperAnalyticsViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }
}
