package com.galvemex.firmwareupdate.model.devicememory

/** Asks for length bytes of device memory starting at address. */
data class ReadMemoryRequest(val address: Int, val length: UInt)
