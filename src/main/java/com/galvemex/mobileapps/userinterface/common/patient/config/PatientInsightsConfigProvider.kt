/*
 * The app's insights configuration (which insights features it shows), and the one to show in
 * demo mode; PatientInsightsConfigManager picks between them.
 */
package com.galvemex.mobileapps.userinterface.common.patient.config

import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig

interface PatientInsightsConfigProvider {
    fun getInsightsConfig(): InsightsConfig

    fun getDemoInsightsConfig(): InsightsConfig
}
