/*
 * Drives a firmware update on a device. Reading device data and writing memory report back through
 * the registered observers. setBootSelection and setUpdateState instead return their failure
 * reason directly, with null meaning none.
 */
package com.galvemex.mobilecore

interface FirmwareUpdate {
    /** The result arrives through FirmwareUpdateObserver.onDeviceDataRead */
    fun readDeviceData()

    /** Completion arrives through FirmwareUpdateObserver.onWriteDone */
    fun writeMemory(writeList: List<MemoryBlock>)

    fun setBootSelection(bootSelectionParameters: ByteArray): CommunicationFailureReason?

    fun setUpdateState(updateState: DeviceUpdateState, newVersion: String): CommunicationFailureReason?

    fun registerObserver(observer: FirmwareUpdateObserver)
    fun unregisterObserver(observer: FirmwareUpdateObserver)

    interface FirmwareUpdateObserver {
        // The maps key tuning partitions and files by their integer id.
        fun onDeviceDataRead(
            identification: ByteArray,
            tuningPartitions: Map<Int, ByteArray>,
            fittingBlob: ByteArray,
            files: Map<Int, ByteArray>,
            error: CommunicationFailureReason?
        )

        fun onWriteDone(error: CommunicationFailureReason?)
    }
}
