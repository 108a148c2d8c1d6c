/*
 * The device-side store of patient insights: the rendezvous id that the service gives on
 * activation (null while not activated) and the ratings still waiting to be sent.
 */
package com.galvemex.mobileapps.patientinsights

abstract class RatingsStore {
    abstract fun retrieveRendezvousId(): String?

    abstract fun storeRendezvousId(rendezvousId: String?)

    abstract fun storePendingRatings(ratings: ArrayList<String>)

    abstract fun retrievePendingRatings(): ArrayList<String>
}
