/*
 * Sums the activity level times of the devices' groups by kind of activity.
 */
package com.galvemex.mobileapps.application.health.activity.mapper

import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime.ActivityTimeType
import com.galvemex.mobilesdk.services.health.ActivityLevelTime

/**
 * Each kind sums one field over every group, widening it with toLong before adding, so the totals
 * are Long. LOW comes from light, MEDIUM from moderate and HIGH from vigorous. An empty list still
 * maps all seven kinds, each to 0. Example: groups with sleeping 300 and 420 give SLEEPING 720.
 */
fun List<ActivityLevelTime>.toActivityTimeTypeMap(): Map<ActivityTimeType, Long> = mapOf(
    ActivityTimeType.SLEEPING to sumOf { it.sleeping.toLong() },
    ActivityTimeType.LYING to sumOf { it.lying.toLong() },
    ActivityTimeType.SITTING to sumOf { it.sitting.toLong() },
    ActivityTimeType.SEDENTARY to sumOf { it.sedentary.toLong() },
    ActivityTimeType.LOW to sumOf { it.light.toLong() },
    ActivityTimeType.MEDIUM to sumOf { it.moderate.toLong() },
    ActivityTimeType.HIGH to sumOf { it.vigorous.toLong() },
)
