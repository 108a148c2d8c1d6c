/*
 * Tells whether this build of the app offers e-monitoring (reading the devices' monitoring data and
 * posting it to the e-monitoring service). The answer is the build's configuration flag; it does
 * not change while the app runs.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain

import com.galvemex.mobileapps.userinterface.BuildConfig
import javax.inject.Inject

class IsEMonitoringFeatureEnabledUseCase @Inject constructor() {
    operator fun invoke(): Boolean = BuildConfig.EMONITORING_FEATURE_ENABLED
}
