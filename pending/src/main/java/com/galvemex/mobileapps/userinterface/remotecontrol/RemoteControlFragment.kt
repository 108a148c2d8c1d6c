/*
 * Hosts the remote control screen. onCreateView inflates a data-bound layout, resolves three view
 * models and puts the toolbar into its default state. onActivityCreated then places a
 * VolumeControlFragment in the layout's container. The toolbar and program provider view models
 * are started in onStart and stopped in onStop, so they run only while the fragment is started.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.RemotecontrolFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class RemoteControlFragment : FragmentBase<RemoteControlViewModel>() {

    /**
     * Both lateinit fields are assigned in onCreateView. onStart and onStop must run after it, or
     * reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var remoteControlToolbarViewModel: RemoteControlToolbarViewModel
    private lateinit var programProviderViewModel: ProgramProviderViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val remoteControlFragmentBinding: RemotecontrolFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.remotecontrol_fragment, container, false)

        viewModel = ViewModelResolver.resolve(RemoteControlViewModel::class.java)
        remoteControlToolbarViewModel = ViewModelResolver.resolve(RemoteControlToolbarViewModel::class.java)
        programProviderViewModel = ViewModelResolver.resolve(ProgramProviderViewModel::class.java)

        //Set page text & visibility of appbar items to default on initial load
        val title = getString(R.string.volumecontrol_volume_title)
        remoteControlToolbarViewModel.setTitle(title)
        // Default toolbar: the settings and help buttons are shown, and the check and cancel
        // buttons are hidden.
        remoteControlToolbarViewModel.isSettingToolbarButtonVisible.set(true)
        remoteControlToolbarViewModel.isHelpToolbarButtonVisible.set(true)
        remoteControlToolbarViewModel.isCheckToolbarButtonVisible.set(false)
        remoteControlToolbarViewModel.isCancelToolbarButtonVisible.set(false)

        // Giving the binding this view model lets the layout observe the title and the visibility
        // flags set above.
        remoteControlFragmentBinding.remoteControlToolbarViewModel = remoteControlToolbarViewModel
        return remoteControlFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Load volume control fragment once activity is created
        val fragment = VolumeControlFragment()
        // The activity's supportFragmentManager is used, not childFragmentManager. replace swaps
        // out whatever already sits in the container, so a repeated call does not stack copies. If
        // activity is null, the safe calls skip the whole transaction.
        activity?.supportFragmentManager?.beginTransaction()?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                ?.replace(R.id.volumecontrol_fragmentcontainer, fragment, VolumeControlFragment::class.java.simpleName)
                ?.commit()
    }

    override fun onStart() {
        super.onStart()
        // Paired with stop in onStop, so each start is matched while the fragment is visible.
        remoteControlToolbarViewModel.start()
        programProviderViewModel.start()
    }

    override fun onStop() {
        super.onStop()
        remoteControlToolbarViewModel.stop()
        programProviderViewModel.stop()
    }
}
