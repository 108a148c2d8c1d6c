/*
 * Tests the application state layer in two ways. The first test checks applicationStateFlow of the
 * base provider: while the flow is collected it registers an observer, emits the current state
 * first and then each change, and it unregisters when the collector is cancelled. The second test
 * wraps the SDK provider around a LifecycleOwner and checks that lifecycle moves become
 * ApplicationState values that reach an observer only while it is registered.
 */
package com.galvemex.mobileapps.platformabstraction.applicationstate.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationState.BACKGROUND
import com.galvemex.mobileapps.platformabstraction.ApplicationState.FOREGROUND
import com.galvemex.mobileapps.platformabstraction.ApplicationState.INACTIVE
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider as BaseApplicationStateProvider
import com.galvemex.platformabstraction.applicationstate.ApplicationStateProvider as ApplicationStateProviderSdk
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric although no Android class is used: outside the sandbox, coroutines' exception
// recovery initialises android.os.Build of the stub jar, which breaks later Robolectric tests.
@RunWith(RobolectricTestRunner::class)
class ApplicationStateTest {

    /**
     * Always reports BACKGROUND as the current state. Observers are held in a CopyOnWriteArrayList
     * because the collector adds and removes them on Dispatchers.Default while the test thread
     * reads the list.
     */
    private class Provider : BaseApplicationStateProvider() {
        val observers = CopyOnWriteArrayList<ApplicationStateObserver>()
        override fun getApplicationState() = BACKGROUND
        override fun registerObserver(observer: ApplicationStateObserver) { observers.add(observer) }
        override fun unregisterObserver(observer: ApplicationStateObserver) { observers.remove(observer) }
    }

    @Test
    fun emitsTheCurrentStateThenChangesAndUnregistersWhenDone() = runBlocking {
        val provider = Provider()
        // Unlimited capacity, so send in the collector never waits on the test's receive.
        val states = Channel<ApplicationState>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.Default) { provider.applicationStateFlow.collect { states.send(it) } }
        // The first emission is getApplicationState's value, before any change has happened.
        assertEquals(BACKGROUND, states.receive())
        // single() also checks that collecting registered exactly one observer. Calling that
        // observer stands in for a state change.
        provider.observers.single().onApplicationStateChanged(FOREGROUND)
        assertEquals(FOREGROUND, states.receive())

        // Cancelling the collector ends the flow, which must unregister its observer.
        collector.cancelAndJoin()
        assertTrue(provider.observers.isEmpty())
    }

    @Test
    fun theProcessLifecycleGivesTheStateAndItsChanges() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test can set states directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        val provider = ApplicationStateProvider(ApplicationStateProviderSdk(owner))
        val states = mutableListOf<ApplicationState>()
        val observer = object : ApplicationStateObserver() {
            override fun onApplicationStateChanged(applicationState: ApplicationState) { states.add(applicationState) }
        }
        provider.registerObserver(observer)

        owner.registry.currentState = Lifecycle.State.RESUMED
        // applicationState reads the lifecycle's current state, so RESUMED gives FOREGROUND.
        assertEquals(FOREGROUND, provider.applicationState)
        owner.registry.currentState = Lifecycle.State.CREATED
        provider.unregisterObserver(observer)
        owner.registry.currentState = Lifecycle.State.RESUMED

        // Moving from CREATED to RESUMED dispatches ON_START and then ON_RESUME, and moving back
        // dispatches ON_PAUSE and then ON_STOP; this fits the four states recorded. The final
        // RESUMED comes after unregisterObserver and adds nothing.
        assertEquals(listOf(INACTIVE, FOREGROUND, INACTIVE, BACKGROUND), states)
    }
}
