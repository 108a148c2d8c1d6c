/*
 * After the devices are forgotten, the patient-insights activation belongs to a fitting that is
 * gone: its activation, its unsent ratings and the cached insight features are removed, so the
 * next onboarding starts without insights.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.PostUnpairWorker
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import javax.inject.Inject

class PostUnpairWorkerImpl @Inject constructor(
    private val ratingsStore: RatingsStore,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore
) : PostUnpairWorker {
    override fun doWork() {
        ratingsStore.clearActivation()
        ratingsStore.storePendingRatings(ArrayList())
        insightFeaturesLocalStore.removeCachedInsightFeatures()
    }
}
