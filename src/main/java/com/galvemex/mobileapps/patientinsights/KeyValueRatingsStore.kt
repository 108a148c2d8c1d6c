/*
 * The app's RatingsStore, kept in the platform key-value store. An empty string stands for a
 * value that is not there (the store has no removal); the pending ratings are one JSON array.
 */
package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import org.json.JSONArray

/**
 * Single values go through retrieve, so a missing key and a cleared key both read as null.
 */
class KeyValueRatingsStore(private val keyValueStore: KeyValueStore) : RatingsStore() {

    override fun retrieveRendezvousId() = retrieve(RENDEZVOUS_ID)

    override fun retrieveEndUserId() = retrieve(END_USER_ID)

    override fun retrieveClientSecret() = retrieve(CLIENT_SECRET)

    override fun storeActivation(endUserId: String, clientSecret: String, rendezvousId: String) {
        keyValueStore.storeString(END_USER_ID, endUserId)
        keyValueStore.storeString(CLIENT_SECRET, clientSecret)
        keyValueStore.storeString(RENDEZVOUS_ID, rendezvousId)
    }

    override fun clearActivation(): Boolean {
        listOf(END_USER_ID, CLIENT_SECRET, RENDEZVOUS_ID).forEach { keyValueStore.storeString(it, "") }
        // Reads all three back after blanking them; true only when each now maps to null through
        // retrieve.
        return retrieveRendezvousId() == null && retrieveEndUserId() == null && retrieveClientSecret() == null
    }

    override fun retrievePendingRatings(): ArrayList<String> {
        // With nothing stored, the default "[]" yields an empty list; stored text that is no JSON
        // array makes JSONArray throw.
        val array = JSONArray(keyValueStore.retrieveString(PENDING_RATINGS, "[]"))
        return (0 until array.length()).mapTo(ArrayList()) { array.getString(it) }
    }

    override fun storePendingRatings(ratings: ArrayList<String>) {
        // The whole list is rewritten as one array on each call, so an empty list leaves "[]"
        // under the key.
        keyValueStore.storeString(PENDING_RATINGS, JSONArray(ratings).toString())
    }

    /**
     * Example: a key never written returns the default "", which ifEmpty turns into null.
     */
    private fun retrieve(key: String): String? = keyValueStore.retrieveString(key, "").ifEmpty { null }

    private companion object {
        const val END_USER_ID = "PatientInsights.EndUserId"
        const val CLIENT_SECRET = "PatientInsights.ClientSecret"
        const val RENDEZVOUS_ID = "PatientInsights.RendezvousId"
        const val PENDING_RATINGS = "PatientInsights.PendingRatings"
    }
}
