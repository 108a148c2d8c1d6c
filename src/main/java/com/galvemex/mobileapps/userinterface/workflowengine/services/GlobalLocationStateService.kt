/*
 * Whether the phone's location setting is on.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Holds the application context, not an activity.
 */
class GlobalLocationStateService @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Reads the system setting on every call with nothing cached, and the compat helper also works
     * on API levels without LocationManager.isLocationEnabled.
     */
    fun isLocationEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
