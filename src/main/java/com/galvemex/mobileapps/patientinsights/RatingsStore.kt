/*
 * The device-side store of patient insights: the activation the service gave (end user id,
 * client secret and rendezvous id; none while not activated) and the ratings, as JSON, still
 * waiting to be sent.
 */
package com.galvemex.mobileapps.patientinsights

abstract class RatingsStore {
    abstract fun retrieveRendezvousId(): String?

    abstract fun retrieveEndUserId(): String?

    abstract fun retrieveClientSecret(): String?

    abstract fun storeActivation(endUserId: String, clientSecret: String, rendezvousId: String)

    /** Forgets the activation; false when the store could not do so. */
    abstract fun clearActivation(): Boolean

    abstract fun retrievePendingRatings(): ArrayList<String>

    abstract fun storePendingRatings(ratings: ArrayList<String>)
}
