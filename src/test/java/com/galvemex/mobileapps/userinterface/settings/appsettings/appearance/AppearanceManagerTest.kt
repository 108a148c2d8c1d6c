/*
 * Checks that AppearanceManager, built over a KeyValueStore on a private preferences file, exposes
 * the carousel appearance and the app theme as state flows. It also checks that each save is
 * written so a second manager on the same store reads it back, and that the choice is reported as
 * an analytics user property. The theme is also checked as AppCompat's default night mode. The
 * test idles the main looper before each night-mode check, so any work posted to the main thread
 * has run first.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppearanceManagerTest {
    private val store = KeyValueStore(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("appearance", Context.MODE_PRIVATE)
    )
    private val analytics = RecordingAnalyticsLogger()

    @Test
    fun theCarouselAppearanceDefaultsToPicturesAndAChoiceIsKeptAndReported() {
        val manager = AppearanceManager(store, analytics)
        assertEquals(Appearance.PICTURES, manager.appearanceStateFlow.value)

        // The assertions after this save check three separate effects: the live flow, the stored
        // value and the analytics user property.
        manager.saveAppearance(Appearance.ICONS)

        assertEquals(Appearance.ICONS, manager.appearanceStateFlow.value)
        // A new manager has no state of its own, so it can only return ICONS if the save reached
        // the preferences behind the shared store.
        assertEquals(Appearance.ICONS, AppearanceManager(store, analytics).getAppearance())
        assertEquals("icons", analytics.userProperties["carousel_appearance"])
    }

    @Test
    fun theThemeIsAppliedAsNightModeKeptAndReportedByItsEffectiveColour() {
        val manager = AppearanceManager(store, analytics)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // The reported value combines the effective colour with how it was chosen: DARK picked
        // while the phone is light gives dark_custom.
        manager.saveAppTheme(AppTheme.DARK, isPhoneThemeLight = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("dark_custom", analytics.userProperties["app_theme"])
        // Reading the theme through a fresh manager's flow shows that DARK was stored, not only
        // held in the first manager.
        assertEquals(AppTheme.DARK, AppearanceManager(store, analytics).appThemeStateFlow.value)

        // AUTOMATIC goes back to following the system, and with isPhoneThemeLight false its
        // effective colour is dark, so the property becomes dark_automatic.
        manager.saveAppTheme(AppTheme.AUTOMATIC, isPhoneThemeLight = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals("dark_automatic", analytics.userProperties["app_theme"])
    }
}
