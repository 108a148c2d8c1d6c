package com.galvemex.health.cache

import com.galvemex.health.model.cache.DeviceDataSet

/**
 * Cache of the data read from a device's DataElements partition. It keeps, per device and
 * operation, the position up to which the data has been processed.
 */
interface DeviceDataManager {
    /** Reads at most [maxCountOfRequestedItems] items that the operation has not processed yet. */
    suspend fun readUnprocessedData(
        deviceSerialNumber: String,
        operationType: OperationType,
        maxCountOfRequestedItems: Int,
    ): List<DeviceDataSet>

    /** Skips the unprocessed data and returns the data set that marks where the skip ended. */
    suspend fun skipUnprocessedData(deviceSerialNumber: String, operationType: OperationType): DeviceDataSet

    /** Records the given data sets as processed by the operation. */
    suspend fun setDataAsProcessed(
        deviceSerialNumber: String,
        operationType: OperationType,
        deviceDataSets: List<DeviceDataSet>,
        includeMetaFeatures: Boolean,
    )

    enum class OperationType {
        LOGGING,
    }
}
