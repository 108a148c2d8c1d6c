package com.galvemex.health.extensions

import com.galvemex.health.logger.debugging.DebugMessage

/**
 * One message per throwable of the cause chain: its class name and message.
 */
fun Throwable.asDebugMessages(): Array<DebugMessage> =
    generateSequence(this) { it.cause }
        .mapIndexed { index, throwable ->
            DebugMessage.publicMessage(
                (if (index > 0) "; caused by " else "") + "${throwable.javaClass.simpleName}: ${throwable.message}"
            )
        }
        .toList()
        .toTypedArray()
