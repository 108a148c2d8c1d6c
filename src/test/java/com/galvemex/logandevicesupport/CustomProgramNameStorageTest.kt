/*
 * Tests how custom program names persist. SharedStorage keeps them per device set in a preferences
 * DataStore file, createKey names a device set, and CustomProgramNameRepository works through the
 * storage registered in SharedStorageProvider. Callback-based calls are turned into blocking
 * results by await. Each test gets a new temporary folder, and so a new DataStore file.
 */
package com.galvemex.logandevicesupport

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.services.internal.programService.CustomProgramNameRepository
import com.galvemex.logandevicesupport.utilities.sharedStorage.SharedStorage
import com.galvemex.logandevicesupport.utilities.sharedStorage.SharedStorageProvider
import com.galvemex.logandevicesupport.utilities.sharedStorage.createKey
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CustomProgramNameStorageTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val left = LDSDevice("L1", Side.LEFT)
    private val right = LDSDevice("R1", Side.RIGHT)
    /**
     * Lazy, so the file is resolved only after the TemporaryFolder rule has created its root.
     */
    private val dataStore by lazy {
        PreferenceDataStoreFactory.create { folder.root.resolve("names.preferences_pb") }
    }

    @Before
    fun setUp() {
        deviceIoInstance = silentDeviceIo()
    }

    @After
    fun tearDown() {
        // Clears the global storage so a repository in one test cannot reach the next test's file.
        SharedStorageProvider.sharedStorage = null
    }

    /**
     * Hands the call a callback that completes a future, then waits up to five seconds; a callback
     * that is never invoked ends in a TimeoutException.
     */
    private fun <T> await(call: ((LDSResult<T>) -> Unit) -> Unit): LDSResult<T> {
        val future = CompletableFuture<LDSResult<T>>()
        call { future.complete(it) }
        return future.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun keyNamesTheDevicesLeftThenRight() {
        // An empty set gives an empty key; devices are joined with an underscore, left before
        // right, whatever the set order.
        assertEquals("", createKey(emptySet()))
        assertEquals("R1", createKey(setOf(right)))
        assertEquals("L1_R1", createKey(setOf(right, left)))
    }

    @Test
    fun namesPersistPerDeviceSetAndReplaceOrRemoveByProgram() {
        val storage = SharedStorage(dataStore)
        await<Unit> { storage.save(setOf(left, right), "Cafe", "P1", it) }
        // Saving again for the same set and program replaces Cafe.
        await<Unit> { storage.save(setOf(left, right), "Office", "P1", it) }
        await<Unit> { storage.save(setOf(left, right), "Walk", "P2", it) }
        // The left device alone is a separate key from the pair.
        await<Unit> { storage.save(setOf(left), "Solo", "P1", it) }

        val reloaded = SharedStorage(dataStore)
        // Until loadRepository runs, a new instance finds nothing.
        assertEquals("", reloaded.loadValue(setOf(left, right), "P1"))
        assertTrue(await { reloaded.loadRepository(it) } is LDSResult.Success)
        assertEquals("Office", reloaded.loadValue(setOf(right, left), "P1"))
        assertEquals("Solo", reloaded.loadValue(setOf(left), "P1"))

        // Removal is per program, so P2 under the same key stays.
        await<Unit> { reloaded.remove("P1", setOf(left, right), it) }
        assertEquals("", reloaded.loadValue(setOf(left, right), "P1"))
        assertEquals("Walk", reloaded.loadValue(setOf(left, right), "P2"))
    }

    @Test
    fun malformedDocumentFailsTheLoadAndLeavesAnEmptyRepository() {
        // Stores text that is not valid JSON under the device_map key that the storage reads.
        runBlocking { dataStore.edit { it[stringPreferencesKey("device_map")] = "{not json" } }
        val storage = SharedStorage(dataStore)
        assertTrue(await { storage.loadRepository(it) } is LDSResult.Failure)
        // After the failed load, lookups give an empty name.
        assertEquals("", storage.loadValue(setOf(left), "P1"))
    }

    @Test
    fun repositoryRejectsBlankKeysAndServesFromCacheThenStorage() {
        SharedStorageProvider.sharedStorage = SharedStorage(dataStore)
        val repository = CustomProgramNameRepository(setOf(left))
        // Blank and empty program keys are refused with a Failure.
        assertTrue(await<Unit> { repository.setCustomName(" ", "x", it) } is LDSResult.Failure)
        assertTrue(await<Unit> { repository.resetCustomName("", it) } is LDSResult.Failure)

        assertEquals(LDSResult.Success(Unit), await<Unit> { repository.setCustomName("P1", "Home", it) })
        // With the cache cleared, the name can only come from the shared storage.
        repository.clearCache()
        assertEquals("Home", repository.getCustomName("P1"))

        await<Unit> { repository.resetCustomName("P1", it) }
        assertEquals("", repository.getCustomName("P1"))
    }
}
