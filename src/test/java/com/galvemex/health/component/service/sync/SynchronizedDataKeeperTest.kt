/*
 * Tests SynchronizedDataKeeper, which holds synced data stashed per device until store() writes it
 * to storage inside one transaction. The executor fake appends begin and commit to the same calls
 * list that the fake storage records its writes in. One list therefore shows both the writes and
 * where the transaction boundaries fall.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.FakeDataStorage
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLogs
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class SynchronizedDataKeeperTest {
    private val storage = FakeDataStorage()
    private val keeper = SynchronizedDataKeeper(storage, object : TransactionExecutor {
        override suspend fun <T> executeSuspend(block: suspend () -> T): T {
            storage.calls += "begin"
            // commit is appended only when the block returns; a throw skips it.
            return block().also { storage.calls += "commit" }
        }
    })
    private val device = DeviceInfo("SN1")
    private val records = HealthLogs(emptyList())

    @Test
    fun storeWritesTheLatestStashesInOneTransactionAndForgetsThem(): Unit = runBlocking {
        keeper.stash(device, listOf(BootCycle(1, Instant.EPOCH, Duration.ZERO, HCBatteryChargingState.CHARGING)))
        keeper.stash(device, records)
        keeper.stash(device, Instant.EPOCH)
        keeper.stash(device, LastSeqNumbers(7, 3))
        // The later LastSeqNumbers replaces the earlier one, so only 8 4 is written.
        keeper.stash(device, LastSeqNumbers(8, 4))

        keeper.store()

        // Writes go in a fixed order: boot cycles, health logs, sync date, then sequence numbers.
        assertEquals(
            listOf("begin", "replaceBootCyclesSync", "appendHealthLogs", "setLastSyncDate", "updateLastRecordId 8 4", "commit"),
            storage.calls,
        )
        assertNull(keeper.getSynchronizedBootCycles(device))
        assertNull(keeper.getSynchronizedLastSeqNumbers(device))
        // After a store, the health records getter throws instead of returning null.
        assertThrows(NoSuchElementException::class.java) { keeper.getSynchronizedHealthRecords(device) }
    }

    @Test
    fun aStoredCurrentIntervalIsNotWrittenAgainByTheNextStore(): Unit = runBlocking {
        keeper.stash(device, CurrentIntervalMeasurements(emptyList()))

        keeper.store()
        keeper.store()

        // The second store opens and commits a transaction with no writes.
        assertEquals(listOf("begin", "setCurrentInterval", "commit", "begin", "commit"), storage.calls)
        assertNull(keeper.getCurrentIntervalMeasurement(device))
    }

    @Test
    fun aFailedStoreKeepsTheStashesForTheNextOne(): Unit = runBlocking {
        keeper.stash(device, records)
        keeper.stash(device, Instant.EPOCH)
        // The fake storage throws when it reaches this call.
        storage.failOn = "setLastSyncDate"

        assertThrows(IllegalStateException::class.java) { runBlocking { keeper.store() } }

        // No commit follows the failed write.
        assertEquals(listOf("begin", "appendHealthLogs", "setLastSyncDate"), storage.calls)
        // The stashes survive the failed store.
        assertEquals(records, keeper.getSynchronizedHealthRecords(device))
        assertEquals(Instant.EPOCH, keeper.getSynchronizedLastSyncDate(device))
    }
}
