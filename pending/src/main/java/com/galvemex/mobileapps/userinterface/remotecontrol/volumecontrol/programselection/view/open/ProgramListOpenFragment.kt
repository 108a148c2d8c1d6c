package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenFragmentBinding

/**
 * The program list dropped open over the volume control: the view model fills and animates the
 * list; a tap on the container around it closes the list again.
 */
class ProgramListOpenFragment : FragmentBase<ProgramListOpenViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VolumecontrolProgramlistopenFragmentBinding.inflate(inflater, container, false)
        val viewModel = ViewModelResolver.resolve(ProgramListOpenViewModel::class.java)
        viewModel.initializeViews(binding)
        this.viewModel = viewModel
        binding.volumecontrolContainer.setOnClickListener(viewModel::onCloseProgramListClicked)
        return binding.root
    }
}
