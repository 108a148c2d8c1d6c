/*
 * Shows the data logging developer screen as a themed Compose view. Hilt injects the view model,
 * and onCreate hands it to the inherited viewModel before onCreateView reads it. Each resume
 * reloads the entries, so returning to the screen shows current data.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DataLoggingFragment: Hilt_DataLoggingFragment<DataLoggingViewModel>() {

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.DEV_MENU_DATA_LOGGING

    @Inject
    lateinit var dataLoggingViewModel: DataLoggingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = dataLoggingViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            DataLoggingScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume after creation, which loads the initial entries.
        viewModel.reloadEntries()
    }
}
