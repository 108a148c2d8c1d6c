/*
 * Checks that PatientInsightsServiceManager reaches the real service while demo mode is off, and
 * the demo service once demo mode turns on. SwitchingWebService registers itself as an observer of
 * FakeDemoService. The test waits for that registration, then enables demo mode. It then waits
 * until the switching service's `current` flow emits the demo instance. RecordingService returns a
 * fixed feature list and records each change, so its `changes` list shows which calls reached the
 * real side.
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.services.SwitchingWebService
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService.InsightsFeatureCode
import com.galvemex.mobileapps.userinterface.common.patient.demo.DemoPatientInsightsService
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class PatientInsightsTest {

    /**
     * Keeps observers in a CopyOnWriteArrayList, because registration can happen on another thread
     * while the test polls the list. The async variants just call the plain ones, and
     * `setIsEnabledAsync` notifies each registered observer on the caller's thread.
     */
    private class FakeDemoService : DemoService() {
        val observers = CopyOnWriteArrayList<DemoServiceObserver>()
        override fun registerObserver(observer: DemoServiceObserver) { observers += observer }
        override fun unregisterObserver(observer: DemoServiceObserver) { observers -= observer }
        override fun registerObserverAsync(observer: DemoServiceObserver) = registerObserver(observer)
        override fun unregisterObserverAsync(observer: DemoServiceObserver) = unregisterObserver(observer)
        override fun setIsEnabledAsync(isEnabled: Boolean) = observers.forEach { it.onDemoModeEnabledChanged(isEnabled) }
    }

    /**
     * Reads always return the list given to the constructor, and each set call appends a (feature,
     * enabled) pair in call order.
     */
    private class RecordingService(private val enabled: List<InsightsFeatureCode>) : PatientInsightsService {
        val changes = mutableListOf<Pair<InsightsFeatureCode, Boolean>>()
        override suspend fun getEnabledInsightsFeatures() = enabled
        override suspend fun setInsightsFeatureEnabled(feature: InsightsFeatureCode, enabled: Boolean) { changes += feature to enabled }
    }

    /** No end user activated at the service */
    private class NotActivated : RatingsStore() {
        /**
         * Every stored value is null, clearing reports success, storing does nothing, and pending
         * ratings are a new empty list on each call.
         */
        override fun retrieveRendezvousId(): String? = null
        override fun retrieveEndUserId(): String? = null
        override fun retrieveClientSecret(): String? = null
        override fun storeActivation(endUserId: String, clientSecret: String, rendezvousId: String) = Unit
        override fun clearActivation() = true
        override fun retrievePendingRatings() = ArrayList<String>()
        override fun storePendingRatings(ratings: ArrayList<String>) = Unit
    }

    @Test
    fun `the manager talks to the real service, and to the demo service while demo mode is on`() = runBlocking {
        val demoMode = FakeDemoService()
        val real = RecordingService(listOf(InsightsFeatureCode.Coach))
        val demo = DemoPatientInsightsService()
        val switching = SwitchingWebService<PatientInsightsService>(demoMode, real, demo)
        val manager = PatientInsightsServiceManager(switching, real, NotActivated())

        // Demo mode is still off, so both calls below reach `real`: its fixed list comes back and
        // the change is recorded.
        manager.setInsightsFeatureEnabled(InsightsFeatureCode.Ratings, false)
        assertEquals(listOf(InsightsFeatureCode.Coach), manager.getEnabledInsightsFeatures())
        assertEquals(listOf(InsightsFeatureCode.Ratings to false), real.changes)

        // Polls every 10 ms, for up to 5 s, until the switching service has registered; enabling
        // earlier would notify no one.
        withTimeout(5_000) { while (demoMode.observers.isEmpty()) delay(10) }
        demoMode.setIsEnabledAsync(true)
        // Compares by identity (`===`), waiting until the switching service has actually moved to
        // this demo instance.
        withTimeout(5_000) { switching.current.first { it === demo } }

        // The demo service reports every feature enabled and keeps no change.
        manager.setInsightsFeatureEnabled(InsightsFeatureCode.Coach, false)
        // The list is all enum entries, not real's single Coach. Real still holds only its first
        // change, so the Coach change above never reached it.
        assertEquals(InsightsFeatureCode.entries, manager.getEnabledInsightsFeatures())
        assertEquals(1, real.changes.size)
    }
}
