package com.galvemex.firmwareupdate.errors

/** Failures of DeviceDataReader while it walks the production parameter tables. */
sealed class DeviceDateReaderError(message: String) : Exception(message) {
    class NumberOfEntriesDoesNotMatch(message: String) : DeviceDateReaderError(message)
    class MemoryDeviceDateReader(message: String) : DeviceDateReaderError(message)
    class TableInvalid(message: String) : DeviceDateReaderError(message)
}
