package com.galvemex.mobilecore.protocols

import kotlinx.coroutines.channels.Channel

/**
 * The transport under the protocol router. Frames the upper protocol sends go down through
 * inDown; what the device sends, or the link's errors, comes up through outUp.
 */
abstract class BottomProtocol {
    val inDown = Channel<UByteArray>(Channel.UNLIMITED)
    val outUp = Channel<Result<UByteArray>>(Channel.UNLIMITED)

    /** Brings the link up for frames in both directions */
    abstract suspend fun initialize(): Result<Unit>

    /** Closes both directions */
    open suspend fun dispose() {
        inDown.close()
        outUp.close()
    }
}
