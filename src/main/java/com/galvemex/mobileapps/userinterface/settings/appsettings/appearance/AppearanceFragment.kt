/*
 * Hosts the appearance settings in Compose. On creation it checks whether the phone currently uses
 * a light theme and passes that to the resolved view model. The Compose content then hands
 * AppearanceScreen the view model's picture appearance, app theme flow, app mode and change
 * handlers. onCreate has to run before onCreateView, because the content reads viewModel.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.common.utility.isPhoneThemeLight
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppearanceFragment : AOFragment<AppearanceViewModel>() {
    companion object {
        val navigationObject = NavigationObject(
                nameResourceId = R.string.appsettings_appearance
        )
    }

    override fun getManualScreenName(): ManualScreenName {
        return ManualScreenName.APPEARANCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any theme not reported as light counts as dark, so a phone in dark mode gives
        // PhoneTheme.Dark.
        val phoneTheme = when {
            requireContext().isPhoneThemeLight() -> AppearanceViewModel.PhoneTheme.Light
            else -> AppearanceViewModel.PhoneTheme.Dark
        }

        viewModel = ViewModelResolver.resolve(AppearanceViewModel::class.java, phoneTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        val pictureAppearance = viewModel.pictureAppearance
        // Because these method references are keyed on viewModel, they stay the same objects
        // across recompositions, and AppearanceScreen is not handed new lambdas each time.
        val pictureAppearanceFunction = remember(viewModel) { viewModel::onPictureAppearanceChanged }
        val appThemeFlow = viewModel.appThemeFlow
        val appThemeFunction = remember(viewModel) { viewModel::onAppThemeChanged }
        val appModeFunction = remember(viewModel) { viewModel::onAppModeChanged }

        AppearanceScreen(
                pictureAppearance,
                pictureAppearanceFunction,
                appThemeFlow,
                appThemeFunction,
                appModeFunction,
                viewModel.appMode,
        )
    }
}
