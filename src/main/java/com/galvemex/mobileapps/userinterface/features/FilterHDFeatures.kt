/*
 * Features that only some hearing device families offer: a flag is null while no device is known,
 * then whether a known device offers it (or true while the filter bypass, a developer switch, is
 * on).
 */
package com.galvemex.mobileapps.userinterface.features

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

interface FilterHDFeatures {
    val isFindMyHDsFeatureAvailable: Flow<Boolean?>
    val isStayConnectedFeatureAvailable: Flow<Boolean?>
    fun isFilterBypassEnabled(): StateFlow<Boolean>
    fun setFilterBypassEnabled(enabled: Boolean)
}

/** Whether the find-my-devices feature is available now; unknown counts as not available. */
suspend fun isFindMyHDsFeatureAvailable(filterHDFeatures: FilterHDFeatures) =
    filterHDFeatures.isFindMyHDsFeatureAvailable.first() == true

/** Whether the stay-connected feature is available now; unknown counts as not available. */
suspend fun isStayConnectedFeatureAvailable(filterHDFeatures: FilterHDFeatures) =
    filterHDFeatures.isStayConnectedFeatureAvailable.first() == true
