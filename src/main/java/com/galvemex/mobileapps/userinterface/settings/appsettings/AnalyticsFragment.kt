/*
 * The analytics settings screen: one switch that lets the user share usage data or not. The
 * injected view model turns the stored opt-out flag into the switch's state; the fragment collects
 * that state while its view is started and sets the switch, and the binding reports the user's
 * presses back to the view model, which stores the opposite flag.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AnalyticsFragment : Hilt_AnalyticsFragment<AnalyticsViewModel>() {
    companion object {
        val navigationObject = NavigationObject(
            nameResourceId = R.string.appsettings_analytics
        )
    }

    @Inject
    lateinit var analyticsViewModel: AnalyticsViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.ANALYTICS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = analyticsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AnalyticsFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.analytics_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shareUsageDataSwitch = view.findViewById<SwitchCompat>(R.id.analytics_share_usage_data_switch)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isShareUsageDataEnabled.collect { enabled ->
                    // Not a press, so the view model's listener leaves the stored flag alone.
                    shareUsageDataSwitch.isChecked = enabled
                }
            }
        }
    }
}
