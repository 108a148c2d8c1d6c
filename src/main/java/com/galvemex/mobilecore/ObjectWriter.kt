package com.galvemex.mobilecore

interface ObjectWriter {
    /** Blocks until the device confirmed; returns null on success */
    fun write(values: List<ObjectMessage>): CommunicationFailureReason?

    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    interface Observer {
        fun onObjectWriteStart(values: List<ObjectMessage>)

        fun onObjectWriteEnd(error: CommunicationFailureReason?)
    }
}
