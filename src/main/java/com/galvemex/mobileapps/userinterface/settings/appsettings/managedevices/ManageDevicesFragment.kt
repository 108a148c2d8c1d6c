/*
 * Shows the manage devices screen by inflating its layout through data binding and attaching the
 * injected ManageDevicesViewModel. The binding is handed to the view model through
 * initializeViews. The view model needs this before it is started, and its start check throws
 * otherwise.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A fragment representing a list of connected Bluetooth devices.
 */
@AndroidEntryPoint
class ManageDevicesFragment : Hilt_ManageDevicesFragment<ManageDevicesViewModel>() {
    companion object {
        /**
         * Shared navigation descriptor for this screen. It carries only the screen's title
         * resource.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.managedevices_title)
    }

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.MANAGE_DEVICES

    @Inject
    lateinit var manageDevicesViewModel: ManageDevicesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ManagedevicesFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.managedevices_fragment, container, false)

        viewModel = manageDevicesViewModel
        binding.viewModel = viewModel
        // This must run here, before the view model is started. start() throws unless
        // initializeViews has already supplied the recycler view and built the dialog.
        viewModel.initializeViews(binding)

        return binding.root
    }
}
