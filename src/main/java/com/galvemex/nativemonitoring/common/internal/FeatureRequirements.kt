package com.galvemex.nativemonitoring.common.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.feature.FeatureState

/** The device objects a feature needs. */
interface FeatureRequirements {
    val requiredObjects: Set<DeviceObjectId>

    /** UNKNOWN while the supported objects are not known, else whether all required objects are among them. */
    fun stateFor(supportedObjects: Set<DeviceObjectId>?): FeatureState = when {
        supportedObjects == null -> FeatureState.UNKNOWN
        supportedObjects.containsAll(requiredObjects) -> FeatureState.AVAILABLE
        else -> FeatureState.NOT_SUPPORTED
    }
}
