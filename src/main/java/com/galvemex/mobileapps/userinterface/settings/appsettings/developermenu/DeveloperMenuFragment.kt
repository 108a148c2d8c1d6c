/*
 * Shows the developer menu screen. The injected DeveloperMenuViewModel is handed to the Hilt base
 * class in onCreate and bound to the inflated data-binding layout in onCreateView. The companion
 * navigationObject supplies the default title used for navigation, and getManualScreenName reports
 * the screen name for analytics.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.DevelopermenuFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DeveloperMenuFragment : Hilt_DeveloperMenuFragment<DeveloperMenuViewModel>() {
    companion object {
        val navigationObject = NavigationObject(
            nameResourceId = R.string.developermenu_title
        )
    }

    @Inject
    lateinit var developerMenuViewModel: DeveloperMenuViewModel

    override fun getManualScreenName(): ManualScreenName {
        return ManualScreenName.DEVELOPER_MENU
    }

    /**
     * Injection into the lateinit field happens before onCreate, so the view model is already
     * available here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set view model of hilt fragment explicitly
        viewModel = developerMenuViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DevelopermenuFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.developermenu_fragment, container, false
        )
        binding.viewModel = developerMenuViewModel
        // Using the view's lifecycle rather than the fragment's stops the bindings from observing
        // once the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }
}
