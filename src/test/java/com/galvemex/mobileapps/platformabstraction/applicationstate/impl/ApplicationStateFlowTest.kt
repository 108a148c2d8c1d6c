package com.galvemex.mobileapps.platformabstraction.applicationstate.impl

import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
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
class ApplicationStateFlowTest {

    private class Provider : ApplicationStateProvider() {
        val observers = CopyOnWriteArrayList<ApplicationStateObserver>()
        override fun getApplicationState() = ApplicationState.BACKGROUND
        override fun registerObserver(observer: ApplicationStateObserver) { observers.add(observer) }
        override fun unregisterObserver(observer: ApplicationStateObserver) { observers.remove(observer) }
    }

    @Test
    fun emitsTheCurrentStateThenChangesAndUnregistersWhenDone() = runBlocking {
        val provider = Provider()
        val states = Channel<ApplicationState>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.Default) { provider.applicationStateFlow.collect { states.send(it) } }
        assertEquals(ApplicationState.BACKGROUND, states.receive())
        provider.observers.single().onApplicationStateChanged(ApplicationState.FOREGROUND)
        assertEquals(ApplicationState.FOREGROUND, states.receive())

        collector.cancelAndJoin()
        assertTrue(provider.observers.isEmpty())
    }
}
