/*
 * Drives StayConnectedStateImpl through a hand-written DemoService whose observers are called
 * synchronously. The test checks that the real state stores the stay-connected choice and reports
 * it once. While demo mode is on, a separate demo state starting unset answers instead. The
 * factory builds every ObservableNullableBooleanState over one KeyValueStore, so a new
 * RealStayConnectedState reads back what the first one wrote.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.util.ObservableNullableBooleanState
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StayConnectedStateTest {
    private val store = KeyValueStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("stay", 0))
    /**
     * Every key the real state asks for is backed by the same "stay" preferences, which is what
     * makes the last assertion a check of storage.
     */
    private val factory = object : ObservableNullableBooleanState.Factory {
        override fun create(stateKey: String) = ObservableNullableBooleanState(store, stateKey)
    }
    /**
     * The async register, unregister and enable calls all run inline, so every observer has been
     * told before the next assertion. The list is copied before iterating, so an observer may
     * unregister from inside its callback.
     */
    private val demoMode = object : DemoService() {
        val observers = mutableListOf<DemoServiceObserver>()
        override fun registerObserver(observer: DemoServiceObserver) { observers += observer }
        override fun unregisterObserver(observer: DemoServiceObserver) { observers -= observer }
        override fun registerObserverAsync(observer: DemoServiceObserver) = registerObserver(observer)
        override fun unregisterObserverAsync(observer: DemoServiceObserver) = unregisterObserver(observer)
        override fun setIsEnabledAsync(isEnabled: Boolean) = observers.toList().forEach { it.onDemoModeEnabledChanged(isEnabled) }
    }

    @Test
    fun theStoredChoiceIsLoggedAndKeptWhileDemoModeHasItsOwnUnsetChoice() {
        val analytics = RecordingAnalyticsLogger()
        // The real state, the demo state and the demo service are passed separately, so the test
        // controls which one answers through demoMode alone.
        val state = StayConnectedStateImpl(RealStayConnectedState(factory, analytics), DemoStayConnectedState(), demoMode)
        assertEquals(null, state.isStayConnectedEnabled().value)

        // The same value is set twice on purpose: the events list below must still hold a single
        // stay_connected_change, so a repeat of the current value is expected not to be logged.
        state.setStayConnectedEnabled(true)
        state.setStayConnectedEnabled(true)
        assertEquals(true, state.isStayConnectedEnabled().value)
        assertEquals(listOf("stay_connected_change"), analytics.events.map { it.first })

        demoMode.setIsEnabledAsync(true)
        // With demo mode on, the value comes from DemoStayConnectedState, which starts null; the
        // false set next goes there and not to the store.
        assertEquals(null, state.isStayConnectedEnabled().value)
        state.setStayConnectedEnabled(false)
        assertEquals(false, state.isStayConnectedEnabled().value)

        demoMode.setIsEnabledAsync(false)
        // Leaving demo mode brings back the real choice, true, untouched by the false that was set
        // in demo mode.
        assertEquals(true, state.isStayConnectedEnabled().value)
        // a new start reads the stored choice
        assertEquals(true, RealStayConnectedState(factory, analytics).isStayConnectedEnabled().value)
    }
}
