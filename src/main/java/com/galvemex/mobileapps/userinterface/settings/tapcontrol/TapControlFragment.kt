/*
 * Shows the tap-control settings screen: the data-bound layout lists, per side, the double-tap
 * action and the tap sensitivity the devices hold (each row opens its adjustment page), and the
 * streaming switch. Hilt injects the view model, which onCreate assigns before navigation events
 * are wired; onCreateView binds the layout with the view lifecycle as the binding's lifecycle
 * owner, so the view model's state flows are collected while the screen is shown. The companion
 * holds the chrome (toolbar title) of this destination for the app's navigation.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.TapControlFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TapControlFragment : Hilt_TapControlFragment<TapControlViewModel>() {

    @Inject
    lateinit var tapControlViewModel: TapControlViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.DOUBLE_TAP_CONTROL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = tapControlViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TapControlFragmentBinding>(
            inflater, R.layout.tap_control_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The switch listener goes in before the view model is bound, so the first binding's
        // setChecked (not pressed) is ignored by the view model.
        viewModel.initializeViews(binding)
        binding.viewModel = viewModel
        return binding.root
    }

    companion object {
        val navigationObject: NavigationObject = NavigationObject(nameResourceId = R.string.tap_control_title)
    }
}
