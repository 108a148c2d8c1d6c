package com.galvemex.mobilecore.bluetooth.gatt

import java.util.UUID

/** The GATT service of the Frog protocol: data and credits in each direction, as the app names them */
object FrogService {
    val rxDataCharacteristic: UUID = UUID.fromString("7a6f0001-6e2d-4c0b-9f55-1c3b7e0d0a01")
    val txDataCharacteristic: UUID = UUID.fromString("7a6f0002-6e2d-4c0b-9f55-1c3b7e0d0a01")
    val rxCreditsCharacteristic: UUID = UUID.fromString("7a6f0003-6e2d-4c0b-9f55-1c3b7e0d0a01")
    val txCreditsCharacteristic: UUID = UUID.fromString("7a6f0004-6e2d-4c0b-9f55-1c3b7e0d0a01")
}

/** A GATT operation failed */
class GattError(message: String) : Exception(message)
