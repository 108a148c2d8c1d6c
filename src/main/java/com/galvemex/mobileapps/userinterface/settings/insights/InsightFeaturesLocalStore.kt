/*
 * Caches, in the key-value store, the insight features that the patient-insights service last
 * reported as enabled, so screens can tell without a network call whether the coach is on. The
 * names are kept as one comma-separated string; an empty string means nothing is cached, which
 * reads as null ("not known"), distinct from a cached list without the coach (false).
 * Deactivating insights removes the cache.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InsightFeaturesLocalStore(private val keyValueStore: KeyValueStore) {
    private val featuresKey = "cachedInsightFeatures"
    private val coachFeature = "Coach"

    private val coachEnabled = MutableStateFlow(readCoachEnabled())

    fun isCoachEnabled(): StateFlow<Boolean?> = coachEnabled.asStateFlow()

    /** Called by the patient-insights service with the names of the features it reported enabled. */
    fun cacheInsightFeatures(featureNames: Collection<String>) {
        keyValueStore.storeString(featuresKey, featureNames.joinToString(","))
        coachEnabled.value = readCoachEnabled()
    }

    fun removeCachedInsightFeatures() {
        keyValueStore.storeString(featuresKey, "")
        coachEnabled.value = null
    }

    private fun readCoachEnabled(): Boolean? =
        keyValueStore.retrieveString(featuresKey, "").takeIf { it.isNotEmpty() }
            ?.split(",")?.contains(coachFeature)
}
