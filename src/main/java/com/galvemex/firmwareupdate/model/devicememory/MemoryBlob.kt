package com.galvemex.firmwareupdate.model.devicememory

/** Bytes at an address of device memory, as read from or written to the device. */
class MemoryBlob(val address: UInt, val data: UByteArray)
