/*
 * Which daily health goal a goal settings screen edits: steps or activity minutes. Each rule has
 * the key that navigation passes in the "key_settings_rule" argument, the goal used while none is
 * stored, and the range and step of the values the user can choose.
 */
package com.galvemex.mobileapps.userinterface.usage.settings.data

enum class HealthSettingsRule(
    val key: String,
    val defaultGoal: Int,
    val minimumGoal: Int,
    val maximumGoal: Int,
    val goalStep: Int,
) {
    STEPS_RULE("key_settings_rule_steps", 10000, 1000, 50000, 500),
    ACTIVITY_MINUTES_RULE("key_settings_rule_activity_minutes", 30, 5, 300, 5);

    /** Keeps a value inside the rule's range, on its step grid. */
    fun coerce(goal: Int): Int {
        val inRange = goal.coerceIn(minimumGoal, maximumGoal)
        return minimumGoal + ((inRange - minimumGoal) / goalStep) * goalStep
    }
}

/**
 * The rule a navigation argument names. An unknown or empty key is the activity-minutes rule, as
 * the navigation chrome treats every rule but steps.
 */
fun String.toSettingsRuleEnum(): HealthSettingsRule =
    HealthSettingsRule.entries.firstOrNull { it.key == this } ?: HealthSettingsRule.ACTIVITY_MINUTES_RULE
