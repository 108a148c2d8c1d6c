/*
 * Hosts the optional app program list screen. Hilt injects the view model, and onCreate assigns it
 * to the base class's viewModel and starts processing navigation events. onCreateView then builds
 * a themed Compose view that renders the program list and the display name, and it routes quick
 * add/remove and preview clicks back to the view model.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OptionalAppProgramListFragment: Hilt_OptionalAppProgramListFragment<OptionalAppProgramListViewModel>() {

    companion object {
        /**
         * The title resource that navigation uses for this screen, shared across all instances.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.optional_app_program_list_title)
    }

    @Inject
    lateinit var optionalAppProgramListViewModel: OptionalAppProgramListViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.OPTIONAL_APP_PROGRAMS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before processNavigationEvents and onCreateView, because both read
        // viewModel, and Hilt has already injected the field by this point.
        viewModel = optionalAppProgramListViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return optimaThemeComposeView(inflater, container) {
            OptionalPrograms(
                viewModel.programList,
                viewModel::onQuickAddRemoveProfileClicked,
                viewModel::onProfilePreviewClicked,
                viewModel.oapDisplayName
            )
        }
    }
}
