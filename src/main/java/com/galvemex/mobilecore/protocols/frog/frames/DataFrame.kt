package com.galvemex.mobilecore.protocols.frog.frames

/**
 * One GATT write of a Frog message: a header byte, LAST_FRAME on the message's last frame, then
 * up to mtu - ATT_HEADER - 1 bytes of the message. Each byte costs one credit.
 */
class DataFrame(val data: UByteArray) {
    val size: Int get() = data.size
    val isLast: Boolean get() = data.isNotEmpty() && data[0] == LAST_FRAME

    companion object {
        const val LAST_FRAME: UByte = 0x80u
        const val MORE_FRAMES: UByte = 0x00u
        const val ATT_HEADER = 3

        fun splitInDataFrames(message: UByteArray, mtu: Int): List<DataFrame> {
            val chunk = mtu - ATT_HEADER - 1
            require(chunk > 0) { "MTU $mtu too small" }
            val chunks = if (message.isEmpty()) listOf(message) else (message.indices step chunk).map { message.copyOfRange(it, minOf(it + chunk, message.size)) }
            return chunks.mapIndexed { i, part -> DataFrame(ubyteArrayOf(if (i == chunks.lastIndex) LAST_FRAME else MORE_FRAMES) + part) }
        }
    }
}
