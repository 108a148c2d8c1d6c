/*
 * Whether this app posts e-monitoring data: the app's setting emonitoring_enabled.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain

import android.content.Context
import com.galvemex.mobileapps.userinterface.R
import javax.inject.Inject

class IsEMonitoringFeatureEnabledUseCase @Inject constructor(private val context: Context) {
    operator fun invoke(): Boolean = context.resources.getBoolean(R.bool.emonitoring_enabled)
}
