/*
 * Shows the pairing Bluetooth instructions screen: onCreateView inflates the data-bound layout,
 * resolves the view model through ViewModelResolver and hands it to the binding, whose root
 * becomes the fragment's view. The screen reports a fixed analytics screen name.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.PairingBluetoothinstructionsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PairingBluetoothInstructionsFragment :
    Hilt_PairingBluetoothInstructionsFragment<PairingBluetoothInstructionsViewModel>() {
    override fun getManualScreenName(): ManualScreenName {
        return ManualScreenName.PAIRING_BLUETOOTH_INSTRUCTIONS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PairingBluetoothinstructionsFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.pairing_bluetoothinstructions_fragment,
                container,
                false
            )
        // Assigned before the binding receives it, so the layout binds to the resolved instance
        // rather than whatever the field held before.
        viewModel = ViewModelResolver.resolve(PairingBluetoothInstructionsViewModel::class.java)
        binding.setViewModel(this.viewModel)
        return binding.getRoot()
    }
}
