/*
 * Shows the hearing aids (devices) screen: a Compose list of the device settings the connected
 * devices offer, taken from the injected view model's button flow; a button's click navigates
 * through the view model's navigation events. The view model is assigned in onCreate, before the
 * events are wired and before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.HearingAidsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HearingAidsFragment : Hilt_HearingAidsFragment<HearingAidsViewModel>() {

    @Inject
    lateinit var hearingAidsViewModel: HearingAidsViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.HEARING_AIDS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = hearingAidsViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            val buttons by viewModel.buttonsFlow.collectAsStateWithLifecycle()
            HearingAidsScreen(buttons)
        }
}
