/*
 * Backs the appearance settings: how the program carousel shows its programs (pictures or icons),
 * the app's colour theme (follow the phone, light or dark) and the app mode (advanced or classic).
 * Each value is read as the state flow of its manager, so the screen shows what is stored and
 * follows changes made elsewhere. A change is written through the manager, which stores it,
 * applies it and reports it to analytics. The phone's theme at the time the screen was created is
 * given by the fragment; the theme's analytics property needs it to tell the effective theme.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import kotlinx.coroutines.flow.StateFlow

class AppearanceViewModel(
    private val appearanceManager: AppearanceManager,
    private val appModeManager: AppModeManager,
    private val phoneTheme: PhoneTheme,
) : ViewModelBase() {

    /** The phone's own light or dark setting, as the fragment found it. */
    enum class PhoneTheme {
        Light,
        Dark
    }

    val pictureAppearance: StateFlow<Appearance> = appearanceManager.appearanceStateFlow

    val appThemeFlow: StateFlow<AppTheme> = appearanceManager.appThemeStateFlow

    val appMode: StateFlow<AppMode> = appModeManager.appModeStateFlow

    fun onPictureAppearanceChanged(appearance: Appearance) {
        if (appearance != appearanceManager.appearanceStateFlow.value) {
            appearanceManager.saveAppearance(appearance)
        }
    }

    fun onAppThemeChanged(appTheme: AppTheme) {
        if (appTheme != appearanceManager.appThemeStateFlow.value) {
            appearanceManager.saveAppTheme(appTheme, phoneTheme == PhoneTheme.Light)
        }
    }

    /** Checked means advanced mode; unchecked means classic. */
    fun onAppModeChanged(isAdvancedMode: Boolean) {
        val newMode = if (isAdvancedMode) AppMode.ADVANCED else AppMode.CLASSIC
        if (newMode != appModeManager.appModeStateFlow.value) {
            appModeManager.saveIsAdvancedAppMode(isAdvancedMode)
        }
    }
}
