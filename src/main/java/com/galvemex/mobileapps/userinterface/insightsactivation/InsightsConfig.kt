/*
 * Which insights features this app shows: the insights entry and the notification center on the
 * More screen, and the ratings, coach and success-check toggles in the insights settings.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

data class InsightsConfig(
    val showInsights: Boolean,
    val showNotificationCenter: Boolean,
    val showRatings: Boolean,
    val showCoach: Boolean,
    val showSuccessCheck: Boolean,
)
