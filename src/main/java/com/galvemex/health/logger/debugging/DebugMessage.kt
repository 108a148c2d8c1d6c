package com.galvemex.health.logger.debugging

/**
 * A piece of a debug log line. A public message holds nothing about the user and may be logged as is.
 */
class DebugMessage private constructor(val text: String) {
    companion object {
        fun publicMessage(text: String) = DebugMessage(text)
    }
}
