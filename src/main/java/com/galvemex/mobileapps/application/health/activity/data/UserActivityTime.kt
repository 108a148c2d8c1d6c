/*
 * Kinds of activity time that the devices count, from sleeping to high activity.
 */
package com.galvemex.mobileapps.application.health.activity.data

object UserActivityTime {
    enum class ActivityTimeType { SLEEPING, LYING, SITTING, SEDENTARY, LOW, MEDIUM, HIGH }
}
