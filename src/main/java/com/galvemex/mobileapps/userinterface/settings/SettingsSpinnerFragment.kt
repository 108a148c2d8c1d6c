/*
 * The settings' waiting spinner: a small dialog with a progress indicator that the settings screens
 * show (not cancelable) while the hearing devices apply a change. Its view model, taken from the
 * app's container, closes it when the wait is over.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.SettingsSpinnerFragmentBinding

class SettingsSpinnerFragment : DialogFragmentBase<SettingsSpinnerViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SettingsSpinnerFragmentBinding>(
            inflater, R.layout.settings_spinner_fragment, container, false
        )
        viewModel = ViewModelResolver.resolve(SettingsSpinnerViewModel::class.java)
        viewModel.onClose = { if (isAdded) dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onDestroyView() {
        // The view model outlives this dialog; it must not keep closing a dialog that is gone.
        viewModel.onClose = null
        super.onDestroyView()
    }
}
