/*
 * The home tab in the classic app mode: the classic volume control screen as its child (its header
 * shows the hearing devices' status). It asks for the Bluetooth connect
 * permission that the devices need (RemoteControlViewModel's permission list).
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.AdsIntegration
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.ClassicVolumeControlFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ClassicRemoteControlFragment : Hilt_ClassicRemoteControlFragment<RemoteControlViewModel>() {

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
        FragmentContainerView(inflater.context).apply { id = R.id.remotecontrol_home_panel_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(view.id) == null)
            childFragmentManager.beginTransaction().replace(view.id, ClassicVolumeControlFragment()).commitNow()
    }

}
