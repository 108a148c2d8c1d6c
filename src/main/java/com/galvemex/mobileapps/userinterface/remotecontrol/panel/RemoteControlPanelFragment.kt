/*
 * The remote control panel of the home tab as a child fragment: the devices' volume, mute,
 * programs, and with advanced controls the balance and equalizer presets (RemoteControlPanel).
 * The view model follows the fragment: started and stopped with it, cleared when it is destroyed.
 * It stands where the home tab's volume control screen goes; its program settings button opens the
 * program customization as the advanced volume control's does.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.process
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.ProgramCustomizationFragment
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RemoteControlPanelFragment : Hilt_RemoteControlPanelFragment() {

    @Inject
    lateinit var viewModel: RemoteControlPanelViewModel

    /** Whether the balance and equalizer presets show (the advanced app mode). */
    private val showAdvancedControls: Boolean get() = arguments?.getBoolean(ARG_ADVANCED, false) == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            RemoteControlPanel(viewModel, showAdvancedControls) { programId ->
                findNavController().process(NavigationEvent.NavigateWithBundle(
                    R.id.navigation_program_customisation, bundleOf(ProgramCustomizationFragment.KEY_PROGRAM_ID to programId), true))
            }
        }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        viewModel.stop()
        super.onStop()
    }

    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    companion object {
        private const val ARG_ADVANCED = "showAdvancedControls"

        fun newInstance(showAdvancedControls: Boolean) = RemoteControlPanelFragment().apply {
            arguments = bundleOf(ARG_ADVANCED to showAdvancedControls)
        }
    }
}
