package com.galvemex.mobilecore.protocols


import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The transport under the protocol router: it carries one request frame to the device and
 * returns the device's answer frame. Frames the device sends on its own (notifications) come on
 * notifications.
 */
abstract class BottomProtocol {
    abstract suspend fun transceive(frame: UByteArray): Result<UByteArray>

    open val notifications: Flow<UByteArray> = emptyFlow()

    abstract suspend fun dispose()
}
