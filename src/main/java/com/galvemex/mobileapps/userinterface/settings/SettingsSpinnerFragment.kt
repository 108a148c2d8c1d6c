/*
 * A dialog that shows only a progress spinner, over a settings screen, while an action runs that
 * the user must not interrupt. Callers make it not cancelable and show it under its class's simple
 * name, so that a second request finds it and does not stack another one. The dialog ends with its
 * activity (forgetting the devices restarts onboarding, which leaves the settings).
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.SettingsSpinnerFragmentBinding

class SettingsSpinnerFragment : DialogFragment() {

    private var viewModel: SettingsSpinnerViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingsSpinnerFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelResolver.resolve(SettingsSpinnerViewModel::class.java)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel?.start()
    }

    override fun onStop() {
        viewModel?.stop()
        super.onStop()
    }
}
