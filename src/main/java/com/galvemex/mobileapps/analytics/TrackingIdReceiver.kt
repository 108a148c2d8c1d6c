package com.galvemex.mobileapps.analytics

/** Receives the analytics tracking id once it is known; null when there is none. */
interface TrackingIdReceiver {
    fun receive(trackingId: String?)
}
