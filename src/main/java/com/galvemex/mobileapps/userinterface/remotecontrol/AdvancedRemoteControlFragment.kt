/*
 * The home tab in the advanced app mode: the hearing devices' status and the remote control panel
 * (RemoteControlHomeViews), with the advanced controls (ambient balance, equalizer presets). It
 * asks for the Bluetooth connect permission that the devices need (RemoteControlViewModel's
 * permission list).
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.AdsIntegration
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedRemoteControlFragment : Hilt_AdvancedRemoteControlFragment<RemoteControlViewModel>() {

    @Inject
    lateinit var remoteControlViewModel: RemoteControlViewModel

    @Inject
    lateinit var adsIntegrationFeature: AdsIntegration.Feature

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.REMOTE_CONTROL

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base reads viewModel from onViewCreated on; it is the injected instance.
        viewModel = remoteControlViewModel
        super.onCreate(savedInstanceState)
        processNavigationEvents(this, viewModel)
        adsIntegrationFeature.install(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RemoteControlHomeViews.createView(this, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RemoteControlHomeViews.addChildren(this, showAdvancedControls = true)
    }

}
