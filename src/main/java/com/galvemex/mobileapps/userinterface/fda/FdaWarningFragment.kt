/*
 * The FDA warning screen: the warning text, an acknowledgement and continue, bound to
 * FdaWarningViewModel. Opened from the app's information it shows the text only, and back leaves.
 */
package com.galvemex.mobileapps.userinterface.fda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.FdaWarningFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt_FdaWarningFragment injects the fields on attach, so fdaWarningViewModel is already set when
 * onCreate copies it.
 */
@AndroidEntryPoint
class FdaWarningFragment : Hilt_FdaWarningFragment<FdaWarningViewModel>() {

    companion object {
        /**
         * Same string as FdaWarningConstants.displayUserControlsKey, so bundles built with either
         * constant are read here.
         */
        const val DISPLAY_USER_CONTROLS = "displayUserControls"

        val navigationObject = NavigationObject(nameResourceId = R.string.fda_warning_title)
    }

    @Inject
    lateinit var fdaWarningViewModel: FdaWarningViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = fdaWarningViewModel
        // With no arguments the view model keeps its own setting; with arguments that lack the
        // key, the controls are shown because the default is true.
        arguments?.let { viewModel.displayUserControls = it.getBoolean(DISPLAY_USER_CONTROLS, true) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FdaWarningFragmentBinding.inflate(inflater, container, false)
        // Uses viewLifecycleOwner rather than the fragment, so the layout's observers stop with
        // the view and not later with the fragment.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Navigation events are hooked on every view creation, after the binding is set up.
        processNavigationEvents(viewModel)
        return binding.root
    }
}
