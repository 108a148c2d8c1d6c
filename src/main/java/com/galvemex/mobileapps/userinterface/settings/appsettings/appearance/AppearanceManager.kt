/*
 * Persists the carousel appearance and the app theme in a key-value store, mirrors each in a state
 * flow and reports them as analytics user properties. Both flows start from the stored values at
 * construction. Init then launches a main-dispatcher collector that applies every app theme value,
 * including the first, as AppCompat's default night mode. Saving writes the store, then the flow,
 * then the analytics property, so the theme property is computed from the new value.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import androidx.appcompat.app.AppCompatDelegate
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppearanceManager(
    private val keyValueStore: KeyValueStore,
    private val analyticsLogger: AnalyticsLogger,
) {
    private val pictureAppearance = "pictureAppearance"
    private val appThemeAppearance = "appTheme"

    /**
     * These initializers call the getters, which use the key fields above. Declaring the flows
     * before the keys would read keys that are not yet initialized.
     */
    private val _appearanceStateFlow = MutableStateFlow(getAppearance())
    val appearanceStateFlow: StateFlow<Appearance> = _appearanceStateFlow.asStateFlow()

    private val _appThemeStateFlow = MutableStateFlow(getAppTheme())
    val appThemeStateFlow: StateFlow<AppTheme> = _appThemeStateFlow.asStateFlow()

    init {
        syncAppTheme()
    }

    // Applies every app theme change on the main thread
    private fun syncAppTheme(): Job = GlobalScope.launch(context = Dispatchers.Main) {
        appThemeStateFlow.collect { appTheme ->
            AppCompatDelegate.setDefaultNightMode(
                when (appTheme) {
                    AppTheme.AUTOMATIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                }
            )
        }
    }

    fun saveAppearance(appearance: Appearance) {
        // Only a boolean is stored: true for PICTURES and false otherwise. A missing key reads as
        // true, so the default is PICTURES.
        keyValueStore.storeBool(pictureAppearance, appearance == Appearance.PICTURES)
        _appearanceStateFlow.value = appearance
        analyticsLogger.setUserProperty("carousel_appearance", if (appearance == Appearance.ICONS) "icons" else "pictures")
    }

    fun getAppearance(): Appearance = if (keyValueStore.retrieveBool(pictureAppearance, true)) Appearance.PICTURES else Appearance.ICONS

    fun saveAppTheme(appTheme: AppTheme, isPhoneThemeLight: Boolean) {
        // The ordinal is stored as a double and read back as an index into values(), so reordering
        // the AppTheme constants changes what stored values mean.
        keyValueStore.storeDouble(appThemeAppearance, appTheme.ordinal.toDouble())
        _appThemeStateFlow.value = appTheme
        updateAppThemeUserProperty(isPhoneThemeLight)
    }

    /**
     * Analytics: Updates the app theme user property.
     */
    fun updateAppThemeUserProperty(isPhoneThemeLight: Boolean) {
        val appTheme = appThemeStateFlow.value
        val isEffectiveAppThemeLight = when (appTheme) {
            AppTheme.AUTOMATIC -> isPhoneThemeLight
            AppTheme.LIGHT -> true
            AppTheme.DARK -> false
        }

        // For example, AUTOMATIC on a dark phone gives dark_automatic, and LIGHT gives
        // light_custom whatever the phone theme is.
        val effectiveAppThemeColor = if (isEffectiveAppThemeLight) "light" else "dark"
        val appThemeMode = if (appTheme == AppTheme.AUTOMATIC) "automatic" else "custom"

        analyticsLogger.setUserProperty("app_theme", "$effectiveAppThemeColor" + "_" + appThemeMode)
    }

    private fun getAppTheme(): AppTheme = AppTheme.values()[keyValueStore.retrieveDouble(appThemeAppearance, AppTheme.AUTOMATIC.ordinal.toDouble()).toInt()]
}
