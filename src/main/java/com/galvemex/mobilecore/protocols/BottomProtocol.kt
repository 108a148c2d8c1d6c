package com.galvemex.mobilecore.protocols

/**
 * The transport under the protocol router: it carries one request frame to the device and
 * returns the device's answer frame.
 */
abstract class BottomProtocol {
    abstract suspend fun transceive(frame: UByteArray): Result<UByteArray>

    abstract suspend fun dispose()
}
