/*
 * Checks AppModeManager over a KeyValueStore backed by a SharedPreferences file named appmode. A
 * fresh store starts as NOT_SPECIFIED and sets no app_mode user property. saveIsAdvancedAppMode
 * updates appModeStateFlow at once, reports the mode as a user property and persists it, so a new
 * manager reads it back.
 */
package com.galvemex.mobileapps.userinterface.appmode

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModeManagerTest {
    private val store = KeyValueStore(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("appmode", Context.MODE_PRIVATE)
    )
    private val analytics = RecordingAnalyticsLogger()

    @Test
    fun aFreshInstallIsNotSpecifiedAndSetsNoUserProperty() {
        val manager = AppModeManager(store, analytics)

        assertEquals(AppMode.NOT_SPECIFIED, manager.appModeStateFlow.value)
        // Gives any asynchronous property write time to arrive, so that the null check does not
        // pass only because it ran too early.
        Thread.sleep(200)
        assertNull(analytics.userProperties["app_mode"])
    }

    @Test
    fun switchingModesIsPublishedPersistedAndReported() {
        val manager = AppModeManager(store, analytics)

        manager.saveIsAdvancedAppMode(true)
        assertEquals(AppMode.ADVANCED, manager.appModeStateFlow.value)
        // The flow value is checked immediately, while the user property is waited for through
        // awaitProperty.
        assertEquals("advanced", analytics.awaitProperty("app_mode", "advanced"))

        manager.saveIsAdvancedAppMode(false)
        assertEquals(AppMode.CLASSIC, manager.appModeStateFlow.value)
        assertEquals("classic", analytics.awaitProperty("app_mode", "classic"))
        // A new manager with its own logger reads CLASSIC back from the same store, which shows
        // the mode was persisted.
        assertEquals(AppMode.CLASSIC, AppModeManager(store, RecordingAnalyticsLogger()).getAppMode())
    }
}
