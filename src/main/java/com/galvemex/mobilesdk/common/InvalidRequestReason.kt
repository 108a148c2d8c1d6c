package com.galvemex.mobilesdk.common

sealed class InvalidRequestReason {
    /** The feature exists on the devices but cannot be used now (e.g. not connected) */
    class Unavailable : InvalidRequestReason() {
        override fun equals(other: Any?) = other is Unavailable
        override fun hashCode() = javaClass.hashCode()
        override fun toString() = "Unavailable"
    }

    /** The devices do not have the feature */
    class Unsupported : InvalidRequestReason() {
        override fun equals(other: Any?) = other is Unsupported
        override fun hashCode() = javaClass.hashCode()
        override fun toString() = "Unsupported"
    }

    /** The service is not in a state that allows the request */
    data class InvalidState(val message: String) : InvalidRequestReason()
}
