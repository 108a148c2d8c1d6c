/*
 * Reads device objects, either blocking or through a callback, and tells registered observers when
 * each read starts and when it ends.
 */
package com.galvemex.mobilecore

interface ObjectReader {
    /** Blocks until the device answered; the failure reason is null on success */
    fun read(requests: List<ObjectRequest>): ReadResult

    /**
     * The callback receives the same ReadResult that the blocking read returns.
     */
    fun readAsync(requests: List<ObjectRequest>, objectAccessPriority: ObjectAccessPriority, result: (ReadResult) -> Unit)

    data class ReadResult(val responses: List<ObjectResponse>, val communicationFailureReason: CommunicationFailureReason?)

    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    interface Observer {
        fun onObjectReadStart(requests: List<ObjectRequest>)

        fun onObjectReadEnd(responses: List<ObjectResponse>, error: CommunicationFailureReason?)
    }
}
