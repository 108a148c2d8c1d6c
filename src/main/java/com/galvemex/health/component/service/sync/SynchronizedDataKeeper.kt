/*
 * Collects per-device sync results in memory and writes them to storage together. Each stash
 * overload records one kind of result under its DeviceInfo key, and a later call for the same
 * device and kind replaces the earlier value. store takes the same mutex, writes every stash into
 * DataStorage inside one TransactionExecutor transaction and calls clear at its end. The getters
 * read the stashes directly, so callers can see what a sync produced before it is stored.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.storage.reader.DataStorage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Instant

/**
 * A [SynchronizedDataKeeper] keeps track of all received data and stores them in one transaction.
 */
class SynchronizedDataKeeper(
    private val dataStorage: DataStorage,
    private val transactionExecutor: TransactionExecutor,
) {

    /**
     * Guards the stash maps. A kotlinx Mutex is not reentrant, so code already holding it, such as
     * the store block, must not call a stash overload or it would suspend forever.
     */
    private val keeperMutex = Mutex()

    /**
     * Each map holds at most one value per device, matched by DeviceInfo equality, so stashing
     * twice for one device keeps only the second value.
     */
    private val bootCyclesStash = mutableMapOf<DeviceInfo, List<BootCycle>>()
    private val healthRecordsStash = mutableMapOf<DeviceInfo, HealthLogs>()
    private val lastSyncDatesStash = mutableMapOf<DeviceInfo, Instant>()
    private val lastSeqNumbersStash = mutableMapOf<DeviceInfo, LastSeqNumbers>()
    private val currentIntervalMeasurementsStash = mutableMapOf<DeviceInfo, CurrentIntervalMeasurements>()

    /**
     * Stashes synchronized data.
     *
     * @param deviceInfo the device info to which the data corresponds.
     * @param bootCycles the synchronized boot cycles.
     */
    suspend fun stash(
        deviceInfo: DeviceInfo,
        bootCycles: List<BootCycle>,
    ) = keeperMutex.withLock {
        bootCyclesStash[deviceInfo] = bootCycles
    }

    /**
     * Stashes synchronized data.
     *
     * @param deviceInfo the device info to which the data corresponds.
     * @param records the synchronized health logs.
     */
    suspend fun stash(
        deviceInfo: DeviceInfo,
        records: HealthLogs,
    ) = keeperMutex.withLock {
        healthRecordsStash[deviceInfo] = records
    }

    /**
     * Stashes synchronized data.
     *
     * @param deviceInfo the device info to which the data corresponds.
     * @param lastSyncDate the last synchronization date.
     */
    suspend fun stash(
        deviceInfo: DeviceInfo,
        lastSyncDate: Instant,
    ) = keeperMutex.withLock {
        lastSyncDatesStash[deviceInfo] = lastSyncDate
    }

    /**
     * Stashes synchronized data.
     *
     * @param deviceInfo the device info to which the data corresponds.
     * @param currentIntervalMeasurements the current interval measurements.
     */
    suspend fun stash(
        deviceInfo: DeviceInfo,
        currentIntervalMeasurements: CurrentIntervalMeasurements,
    ) = keeperMutex.withLock {
        currentIntervalMeasurementsStash[deviceInfo] = currentIntervalMeasurements
    }

    /**
     * Stashes synchronized data.
     *
     * @param deviceInfo the device info to which the data corresponds.
     * @param lastSeqNumbers the last sequence numbers.
     */
    suspend fun stash(
        deviceInfo: DeviceInfo,
        lastSeqNumbers: LastSeqNumbers,
    ) = keeperMutex.withLock {
        lastSeqNumbersStash[deviceInfo] = lastSeqNumbers
    }

    /**
     * Stores collected data in one transaction.
     */
    suspend fun store() {
        // The lock is held across the whole transaction, so no stash call can change a map while
        // it is being written out.
        keeperMutex.withLock {
            transactionExecutor.executeSuspend {
                // Boot cycles replace the stored ones for the device, while the health logs in the
                // next step are appended to what is stored.
                bootCyclesStash.forEach { (deviceInfo, bootCycles) ->
                    dataStorage.replaceBootCyclesSync(deviceInfo, bootCycles)
                }
                healthRecordsStash.forEach { (deviceInfo, records) ->
                    dataStorage.appendHealthLogs(deviceInfo, records)
                }
                lastSyncDatesStash.forEach { (deviceInfo, lastSyncDate) ->
                    dataStorage.setLastSyncDate(deviceInfo, lastSyncDate)
                }
                lastSeqNumbersStash.forEach { (deviceInfo, lastSeqNumbers) ->
                    val (healthLogsLastSeqNumber, diagnosticsLogsLastSeqNumber) = lastSeqNumbers
                    // LastSeqNumbers is destructured by position: its first component is passed as
                    // the health-log sequence number and its second as the diagnostics-log one.
                    dataStorage.updateLastRecordId(deviceInfo, healthLogsLastSeqNumber, diagnosticsLogsLastSeqNumber)
                }
                currentIntervalMeasurementsStash.forEach { (deviceInfo, currentIntervalMeasurements) ->
                    dataStorage.setCurrentInterval(deviceInfo, currentIntervalMeasurements)
                }

                // clear is the last step inside the transaction block, so if any storage call
                // above throws, it is not reached and the maps keep their contents.
                clear()
            }
        }
    }

    /**
     * Returns null when nothing was stashed for the device since the last store.
     */
    fun getSynchronizedBootCycles(deviceInfo: DeviceInfo): List<BootCycle>? = bootCyclesStash[deviceInfo]

    /**
     * Unlike the other getters, this uses getValue, so it throws NoSuchElementException instead of
     * returning null when no health logs were stashed for the device.
     */
    fun getSynchronizedHealthRecords(deviceInfo: DeviceInfo): HealthLogs = healthRecordsStash.getValue(deviceInfo)

    fun getSynchronizedLastSyncDate(deviceInfo: DeviceInfo): Instant? = lastSyncDatesStash[deviceInfo]

    fun getSynchronizedLastSeqNumbers(deviceInfo: DeviceInfo): LastSeqNumbers? = lastSeqNumbersStash[deviceInfo]

    fun getCurrentIntervalMeasurement(deviceInfo: DeviceInfo): CurrentIntervalMeasurements? =
        currentIntervalMeasurementsStash[deviceInfo]

    /**
     * Called only from store while the mutex is held, so it needs no locking of its own.
     */
    private fun clear() {
        bootCyclesStash.clear()
        healthRecordsStash.clear()
        lastSyncDatesStash.clear()
        lastSeqNumbersStash.clear()
        currentIntervalMeasurementsStash.clear()
    }
}
