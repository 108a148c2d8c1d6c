package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.protocols.frog.frames.DataFrame

/** Joins received data frames; returns the message when its last frame arrives. Empty frames carry nothing */
class FrogResponseBuffer {
    private var message = UByteArray(0)

    fun addFrame(data: UByteArray): UByteArray? {
        if (data.isEmpty()) return null
        message += data.copyOfRange(1, data.size)
        return if (DataFrame(data).isLast) message.also { message = UByteArray(0) } else null
    }
}

/** Credits as the credit characteristics carry them: two bytes, little-endian */
fun Int.toCreditsByteArray(): UByteArray = ubyteArrayOf(toUByte(), (this shr 8).toUByte())
