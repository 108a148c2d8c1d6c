/*
 * Stand-in for the platform-abstraction SDK library (not available here): one unit of work for a
 * SequentialDispatchQueue.
 */
package com.galvemex.platformabstraction.threading

interface Operation {
    fun execute()
}
