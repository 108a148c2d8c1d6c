/*
 * Checks that InsightFeaturesLocalStore derives coach availability from a cached list of feature
 * names. The value is null while nothing is cached, false for a list without "Coach" and true once
 * "Coach" is in it. A fresh instance on the same store agrees each time, which shows the cache
 * lives in the preferences.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsightFeaturesLocalStoreTest {
    private val store = KeyValueStore(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("insights", Context.MODE_PRIVATE)
    )

    @Test
    fun theCoachIsUnknownUntilFeaturesAreCachedThenFollowsTheCacheUntilItIsRemoved() {
        val features = InsightFeaturesLocalStore(store)
        assertNull(features.isCoachEnabled().value)

        // A cached list without "Coach" gives false rather than null: the features are known, and
        // the coach is not among them.
        features.cacheInsightFeatures(listOf("Ratings"))
        assertEquals(false, features.isCoachEnabled().value)

        // Caching again replaces the earlier list; the flow of the existing instance follows it to
        // true.
        features.cacheInsightFeatures(listOf("Ratings", "Coach"))
        assertEquals(true, features.isCoachEnabled().value)
        assertEquals(true, InsightFeaturesLocalStore(store).isCoachEnabled().value)

        // Removal takes the list out of the preferences too, as the new instance created after it
        // also reads null.
        features.removeCachedInsightFeatures()
        assertNull(features.isCoachEnabled().value)
        assertNull(InsightFeaturesLocalStore(store).isCoachEnabled().value)
    }
}
