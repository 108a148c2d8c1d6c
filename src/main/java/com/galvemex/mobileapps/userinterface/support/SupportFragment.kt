/*
 * Hosts the support screen as a Compose view. Hilt injects the view model, and onCreate registers
 * it with the base fragment and starts navigation event handling. onCreateView then renders
 * SupportScreen inside the app theme.
 */
package com.galvemex.mobileapps.userinterface.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.support.component.SupportScreen

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment<SupportViewModel>() {
    @Inject
    lateinit var supportViewModel: SupportViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.SUPPORT
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the next line passes viewModel to processNavigationEvents.
        viewModel = supportViewModel
        processNavigationEvents(this, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.optimaThemeComposeView(container) {
        // The whole screen is composed from the view model, with no fragment-owned state.
        SupportScreen(viewModel)
    }
}
