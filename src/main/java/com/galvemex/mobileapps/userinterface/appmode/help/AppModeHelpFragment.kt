/*
 * The app mode's help screen, bound to AppModeHelpViewModel; its button returns to the app mode
 * screen.
 */
package com.galvemex.mobileapps.userinterface.appmode.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.AppModeHelpFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppModeHelpFragment : Hilt_AppModeHelpFragment<AppModeHelpViewModel>() {

    companion object {
        /**
         * Navigation data for this screen, titled with the select_app_mode_help string.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.select_app_mode_help)
    }

    /**
     * Filled by the inject call that runs on attach, so it is already set when onCreate copies it
     * into viewModel.
     */
    @Inject
    lateinit var appModeHelpViewModel: AppModeHelpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel must be set here, before initViews and before onCreateView binds it to the
        // layout.
        viewModel = appModeHelpViewModel
        // A fragment without arguments, or arguments without the isInMoreScreen flag, both give
        // false.
        viewModel.initViews(arguments?.getBoolean("isInMoreScreen") ?: false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AppModeHelpFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Ties the binding's observation to the view's lifecycle, so bound values stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Navigation events are wired on each view creation, once the view model is already in
        // place.
        processNavigationEvents(viewModel)
        return binding.root
    }
}
