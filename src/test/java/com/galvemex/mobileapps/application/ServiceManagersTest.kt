/*
 * Tests how ServiceManagerImpl starts services and reports failures, how SwitchingServiceManager
 * follows demo mode, and how DemoServiceImpl reports its state. FakeService acts as both the
 * properties and the actions, so the lambdas given to whileStarted and serviceStartingFlow run
 * with it as receiver and read its name or value. Conditions that depend on other coroutines are
 * awaited by polling in waitFor, or with first inside withTimeout.
 */
package com.galvemex.mobileapps.application

import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.impl.DemoServiceImpl
import com.galvemex.mobileapps.application.services.ServiceManagerImpl
import com.galvemex.mobileapps.application.services.StartedService
import com.galvemex.mobileapps.application.services.SwitchingServiceManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceManagersTest {

    /** A service whose properties are a value flow and whose action returns its name */
    private class FakeService(val name: String, val stops: AtomicInteger) : StartedService<FakeService, FakeService> {
        /**
         * A StateFlow holding the name. It emits once and never completes, so any collection of it
         * must be cancelled.
         */
        val value: Flow<String> = MutableStateFlow(name)
        override val properties get() = this
        override val actions get() = this
        override suspend fun stop() {
            stops.incrementAndGet()
        }
    }

    /**
     * Each start counts in starts and builds a fresh FakeService. All of these share one stops
     * counter.
     */
    private fun manager(name: String, starts: AtomicInteger = AtomicInteger(), stops: AtomicInteger = AtomicInteger()) =
        ServiceManagerImpl<FakeService, FakeService, FakeService> { starts.incrementAndGet(); FakeService(name, stops) }

    /**
     * Checks every 10 ms until the condition returns non-null, and returns that value. After 20
     * seconds by default, error throws IllegalStateException.
     */
    private suspend fun <T> waitFor(timeoutMillis: Long = 20_000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            condition()?.let { return it }
            kotlinx.coroutines.delay(10)
        }
        error("condition not met")
    }

    @Test
    fun `a failed start reaches the caller and the next call starts again`() = runBlocking {
        val attempts = AtomicInteger()
        // Only the first start attempt throws; later attempts build the "real" service.
        val manager = ServiceManagerImpl<FakeService, FakeService, FakeService> {
            if (attempts.incrementAndGet() == 1) throw IllegalStateException("no device")
            FakeService("real", AtomicInteger())
        }
        try {
            manager.whileStarted { name }
            fail("start failure not thrown")
        } catch (e: IllegalStateException) {
            assertEquals("no device", e.message)
        }
        // The second call must start again and not reuse the failed attempt. The 5-second timeout
        // fails the test if it hangs.
        assertEquals("real", withTimeout(5_000) { manager.whileStarted { name } })
    }

    @Test
    fun `a failed start ends a flow empty while the collector's own failure reaches it`() = runBlocking {
        val failing = ServiceManagerImpl<FakeService, FakeService, FakeService> { throw IllegalStateException("no device") }
        // A start failure is not thrown from the flow: collection just ends with nothing emitted.
        assertEquals(emptyList<String>(), failing.serviceStartingFlow { value }.toList())
        try {
            // By contrast, an exception thrown by the collector itself propagates out of collect
            // to the caller.
            manager("real").serviceStartingFlow { value }.collect { throw IllegalArgumentException("collector") }
            fail("collector failure not thrown")
        } catch (e: IllegalArgumentException) {
            assertEquals("collector", e.message)
        }
    }

    @Test
    fun `switching manager follows demo mode for flows and actions`() = runBlocking {
        val demoService = DemoServiceImpl()
        val switching = SwitchingServiceManager.Factory<FakeService, FakeService>(demoService)
            .create(manager("real"), manager("demo"))
        val values = CopyOnWriteArrayList<String>()
        // The collector runs on GlobalScope and may add values on another thread, so it writes
        // into a CopyOnWriteArrayList. It is cancelled at the end because the StateFlow never
        // completes.
        val collector = GlobalScope.async { switching.serviceStartingFlow { value }.collect { values += it } }

        waitFor { values.takeIf { "real" in it } }
        assertEquals("real", switching.whileStarted { name })

        // Turning demo mode on makes the same flow emit the demo manager's value, and makes
        // actions run on the demo service.
        demoService.setIsEnabledAsync(true)
        waitFor { values.takeIf { "demo" in it } }
        assertEquals("demo", switching.whileStarted { name })
        collector.cancel()
    }

    @Test
    fun `demo service tells observers the state and the rights to switch it`() = runBlocking {
        val demoService = DemoServiceImpl()
        val states = CopyOnWriteArrayList<Pair<Boolean, SetEnabledCanExecute>>()
        demoService.registerObserver(object : DemoServiceObserver() {
            override fun onStateChanged(isDemoEnabled: Boolean, setIsDemoEnabledCanExecute: SetEnabledCanExecute) {
                states += isDemoEnabled to setIsDemoEnabledCanExecute
            }
        })
        // The test waits for this flow to become true before sending the repeated enable, so the
        // repeat reaches an already enabled service.
        val enabled = demoService.isDemoModeEnabledStateFlow(GlobalScope)

        demoService.setIsEnabledAsync(true)
        withTimeout(5_000) { enabled.first { it } }
        demoService.setIsEnabledAsync(true)
        demoService.setIsEnabledAsync(false)
        withTimeout(5_000) { enabled.first { !it } }

        // The observer is told false on registration, then true, then false. The repeated enable
        // adds no entry, so there are exactly three.
        assertEquals(listOf(false, true, false), states.map { it.first })
        // While demo mode is on, it can be disabled but not enabled again.
        assertTrue(states[1].second.canDisable)
        assertFalse(states[1].second.canEnable)
    }
}
