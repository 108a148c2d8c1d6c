package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.remotecontrol.databinding.FragmentVolumeControlHeaderBinding

/** Inflates the volume control header (the hearing-device status fragment in its container). */
object HeaderFragmentInflater : (LayoutInflater, ViewGroup, Boolean) -> FragmentVolumeControlHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        FragmentVolumeControlHeaderBinding.inflate(inflater, parent, attachToParent)
}
