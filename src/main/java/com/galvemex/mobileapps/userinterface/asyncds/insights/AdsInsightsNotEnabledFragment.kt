/*
 * The screen shown instead of the remote adjustments while Insights is not activated: it explains
 * that remote adjustments need Insights and offers to activate it (the view model runs the
 * activation). The injected view model is bound to the layout and handles its navigation events.
 */
package com.galvemex.mobileapps.userinterface.asyncds.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.AdsInsightsNotEnabledFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdsInsightsNotEnabledFragment : Hilt_AdsInsightsNotEnabledFragment<AdsInsightsNotEnabledViewModel>() {
    companion object {
        /** Toolbar with the remote adjustments title, as the message center it stands in for. */
        val navigationObject = NavigationObject(nameResourceId = R.string.ads_messagecenter_title)
    }

    @Inject
    lateinit var adsInsightsNotEnabledViewModel: AdsInsightsNotEnabledViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = adsInsightsNotEnabledViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdsInsightsNotEnabledFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
