/*
 * Whether Insights is activated (null until the patient rating service has first told), whether
 * it is available to activate, and whether the app points the user to it with a dot.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface InsightsStatusChecker {
    fun isInsightsActivated(): StateFlow<Boolean?>

    fun isInsightsAvailable(): StateFlow<Boolean>

    val showInsightsDot: Flow<Boolean>
}
