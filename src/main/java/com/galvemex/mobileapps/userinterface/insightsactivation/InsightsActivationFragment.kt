/*
 * The insights activation introduction screen: inflates the data-bound insights_activation_fragment
 * and binds the injected view model to it; its navigation events are carried out on this
 * fragment's NavController.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The generated base injects this fragment in onAttach, which runs before onCreate, so the
 * injected view model is already set when onCreate reads it.
 */
@AndroidEntryPoint
class InsightsActivationFragment : Hilt_InsightsActivationFragment<InsightsActivationViewModel>() {

    /**
     * Set by the application's component through injectInsightsActivationFragment; reading it
     * before attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var insightsActivationViewModel: InsightsActivationViewModel

    override fun getManualScreenName() = ManualScreenName.INSIGHTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before processNavigationEvents so that the navigation events come from the
        // injected model.
        viewModel = insightsActivationViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = InsightsActivationFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Tying the binding to the view's lifecycle stops observed values from updating a view
        // that was destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
