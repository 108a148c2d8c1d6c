/*
 * Backs the lifestyle usage screen by reading per-device wearing time and environment usage while
 * monitoring is started, and by filling today's steps and active-minutes figures after a health
 * sync. Wearing time and usage are cold flows shared in the view model scope; each runs once per
 * active collection and keeps its initial value if loading fails. The screen must call
 * syncWhenConnected, which waits for a connected device, refreshes the supported metrics, syncs,
 * and only then reads step and activity data into the usage-info state. Environment taps are
 * logged to analytics before a navigation event is emitted.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.configuration.waitForAnyDeviceConnected
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.ext.startOfDay
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.application.health.service.health.isSuccess
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.utils.toWearingTimeString
import com.galvemex.mobileapps.userinterface.usage.lifestyle.UsageDetailsFragment
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Category
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Environment
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.EnvironmentsMapData
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.UsageInfo
import com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper.average
import com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper.initCategoryUsageData
import com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper.toCategoryUsageData
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import java.text.DecimalFormat
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class UsageViewModel @Inject constructor(
    private val context: Context,
    private val monitoringManager: MonitoringManager,
    private val healthManagerWrapper: HealthManagerWrapper,
    private val configurationManager: ConfigurationManager,
    private val stepsPersistentService: StepsPersistentService,
    private val activityMinutesPersistentService: ActivityMinutesPersistentService,
    private val platformLogger: PlatformLogger,
    private val analyticsLogger: AnalyticsLogger,
    connectionService: ConnectionService,
    pairingManager: PairingManager
) : SharedSettingsViewModel(connectionService) {

    /**
     * Returned by getNoConnectionBackDestinationId, so losing the connection leads back to the
     * home destination.
     */
    override val noConnectionBackDestinationId: Int? = R.id.navigation_home

    /**
     * Placeholder shown for a count before any sync, or when the connected device does not support
     * that metric.
     */
    private val emptyHealthValue = "-"

    /**
     * Pairs every paired device with its wearing time inside a monitoring session, and starts from
     * an empty list while there are no subscribers yet.
     */
    private val wearingTimeValueFlow: StateFlow<List<Pair<DeviceKey, WearingTime>>> = flow {
        // runCatching keeps a failure from reaching the collector. On failure nothing is emitted
        // and the state stays an empty list.
        runCatching {
            monitoringManager.whileStarted {
                val devices = pairingManager.getPairedDevices()
                devices.map { deviceKey -> deviceKey to readWearingTime(deviceKey) }
            }
        }.apply {
            if (isSuccess) {
                emit(getOrThrow())
            }
            exceptionOrNull()?.let { Log.e("UsageViewModel", "Failed to get paired devices", it) }
        }
    }.stateInWhileSubscribed(viewModelScope, emptyList())

    /**
     * Text form of the wearing-time list, starting as an empty string until the first list has
     * been mapped.
     */
    val averageWearingTime = wearingTimeValueFlow
        .map {
            it.toWearingTimeString(context)
        }
        .stateInWhileSubscribed(viewModelScope, "")

    /**
     * Turns every usage entry into category data, each built from a fresh initCategoryUsageData
     * base, and averages them into a single map for the screen.
     */
    val hiUsageFlow: StateFlow<EnvironmentsMapData> = flow {
        runCatching {
            monitoringManager.whileStarted {
                getHiUsage()
            }
        }.apply {
            // Only a successful read is emitted, so after a failure collectors keep seeing the
            // initCategoryUsageData value.
            if (isSuccess) {
                emit(
                    getOrThrow().values.map {
                        it.toCategoryUsageData(initCategoryUsageData())
                    }.average()
                )
            }

            exceptionOrNull()?.let { Log.e("UsageViewModel", "Failed to sync", it) }
        }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), initCategoryUsageData()
    )

    /**
     * Holds the state before any sync: both counts show the placeholder and both progress values
     * are zero. The two callbacks navigate to the health item settings screen, and the
     * "key_settings_rule" bundle entry chooses between the steps rule and the activity-minutes
     * rule.
     */
    private val _usageInfoFlow = MutableStateFlow(
        UsageInfo(
            stepsCount = emptyHealthValue,
            activityMinutesCount = emptyHealthValue,
            stepsCountPercentage = 0f,
            activeMinutesCountPercentage = 0f,
            openStepsSettings = {
                emitEvent(
                    NavigationEvent.NavigateWithBundle(
                        R.id.navigation_health_item_settings,
                        bundleOf("key_settings_rule" to "key_settings_rule_steps")
                    )
                )
            },
            openActiveMinutesSettings = {
                emitEvent(
                    NavigationEvent.NavigateWithBundle(
                        R.id.navigation_health_item_settings,
                        bundleOf("key_settings_rule" to "key_settings_rule_activity_minutes")
                    )
                )
            },
        )
    )
    val usageInfoFlow: StateFlow<UsageInfo> = _usageInfoFlow

    override fun registerObservers() {
        super.registerObservers()
    }

    override fun unregisterObservers() {
        super.unregisterObservers()
    }

    fun navigateToDetailsScreen(
        environment: Environment,
        category: Category
    ) {
        // The analytics event is logged before navigating, so it is sent even if the navigation
        // event is never consumed.
        logEnvironmentTap(environment, category)
        emitEvent(UsageDetailsFragment.createNavigationEvent(environment))
    }

    private fun logEnvironmentTap(environment: Environment, category: Category) {
        // Both parameters are resource ids turned into text with the context, so the logged names
        // follow the app's current language.
        val builder = analyticsLogger.makeEventBuilder()
        builder.withString(
            Parameter.lifestyleEnvironment, context.getString(environment.name)
        )
        builder.withString(
            Parameter.lifestyleCategory,
            context.getString(category.nameRes)
        )
        analyticsLogger.logEvent(Event.listeningEnvironmentTap, builder)
    }


    /**
     * Suspends until a device is connected. If the health sync fails it returns early, and the
     * counts keep the "0" that updateSupportedMetrics wrote.
     */
    suspend fun syncWhenConnected() {
        try {
            // This must come first, because it sets the feature-availability flags that the two
            // branches below read.
            if (!syncHealthDataWhenConnected()) return

            // Retrieve the data
            val stepsResult =
                if (_usageInfoFlow.value.isStepsFeatureAvailable) {
                    retrieveStepsData()
                } else {
                    // An unsupported metric is shown as the placeholder with zero progress, and
                    // its data source is never queried.
                    StepsResult(emptyHealthValue, 0f)
                }

            val activityMinutesResult =
                if (_usageInfoFlow.value.isActiveMinutesFeatureAvailable) {
                    retrieveActivityMinutesData()
                } else {
                    ActivityResult(emptyHealthValue, 0f)
                }

            // Update the UI
            _usageInfoFlow.value = _usageInfoFlow.value.copy(
                stepsCount = stepsResult.stepsCount,
                activityMinutesCount = activityMinutesResult.activityMinutesCount,
                stepsCountPercentage = stepsResult.stepsCountPercentage,
                activeMinutesCountPercentage = activityMinutesResult.activeMinutesCountPercentage
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Handle errors
            Log.e("UsageViewModel", "Failed to sync", e)
            _usageInfoFlow.update {
                it.copy(
                    stepsCount = emptyHealthValue,
                    activityMinutesCount = emptyHealthValue,
                    stepsCountPercentage = 0f,
                    activeMinutesCountPercentage = 0f
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Resets the state to the placeholder values and fresh navigation callbacks when the view
        // model is cleared.
        _usageInfoFlow.tryEmit(
            UsageInfo(
                stepsCount = emptyHealthValue,
                activityMinutesCount = emptyHealthValue,
                stepsCountPercentage = 0f,
                activeMinutesCountPercentage = 0f,
                openStepsSettings = {
                    val bundle = Bundle()
                    bundle.putString(
                        "key_settings_rule",
                        "key_settings_rule_steps"
                    )
                    emitEvent(
                        NavigationEvent.NavigateWithBundle(
                            R.id.navigation_health_item_settings, bundle
                        )
                    )
                },
                openActiveMinutesSettings = {
                    val bundle = Bundle()
                    bundle.putString(
                        "key_settings_rule",
                        "key_settings_rule_activity_minutes"
                    )
                    emitEvent(
                        NavigationEvent.NavigateWithBundle(
                            R.id.navigation_health_item_settings, bundle
                        )
                    )
                },
            )
        )
    }

    /**
     * Covers the period from the start of today up to now. Example: mid 4000 plus high 1000 gives
     * 5000 steps; with a goal of 10000 this returns "5,000" and a progress of 0.5.
     */
    private suspend fun retrieveStepsData(): StepsResult {
        val startDate = Date().startOfDay
        val endDate = Date()
        val stepsData = healthManagerWrapper.getStepsCount(startDate, endDate)
        platformLogger.log(LogLevel.INFO, "Retrieved steps data: $stepsData")
        val stepsCount = stepsData.midActivity + stepsData.highActivity
        return StepsResult(
            stepsCount = formatThousands(stepsCount),
            stepsCountPercentage = (stepsCount * 100f) / getStepsGoal() / 100f
        )
    }

    /**
     * Uses the first value from the latest-goal flow, and falls back to DEFAULT_STEPS_GOAL when
     * that value is null.
     */
    private suspend fun getStepsGoal() =
        stepsPersistentService.getLatestGoalForSteps().first()?.stepGoal?.toLong()
            ?: DEFAULT_STEPS_GOAL

    /**
     * Example: MEDIUM 1200 plus HIGH 600 gives 30.0 minutes; with the default goal of 30 this
     * returns "30" and a progress of 1.0. The minutes are rounded for the text but not for the
     * progress value.
     */
    private suspend fun retrieveActivityMinutesData(): ActivityResult {
        val startDate = Date().startOfDay
        val endDate = Date()
        val activityTimeData = healthManagerWrapper.getUserActivityData(startDate, endDate)
        platformLogger.log(LogLevel.INFO, "Retrieved activity minutes data: $activityTimeData")

        return ActivityResult(
            activityMinutesCount = formatThousands(getActivityMinutesCount(activityTimeData).roundToInt()),
            activeMinutesCountPercentage = (getActivityMinutesCount(activityTimeData) * 100f) / getActivityGoalMinutes() / 100f
        )
    }

    /**
     * Adds only the MEDIUM and HIGH entries and divides the total by 60. Other activity types are
     * ignored, and an empty map gives 0.
     */
    private fun getActivityMinutesCount(activityTimeData: Map<UserActivityTime.ActivityTimeType, Long>): Float {
        return activityTimeData
            .filterKeys {
                it == UserActivityTime.ActivityTimeType.MEDIUM ||
                        it == UserActivityTime.ActivityTimeType.HIGH
            }
            .values
            .sum()
            .toFloat()
            .div(60)
    }

    /**
     * Uses the first value from the latest activity-minutes goal flow, and falls back to
     * DEFAULT_ACTIVITY_MINUTES_GOAL when that value is null.
     */
    private suspend fun getActivityGoalMinutes() =
        activityMinutesPersistentService.getLatestGoalForActivityMinutes()
            .first()?.activityMinutesGoal?.toLong() ?: DEFAULT_ACTIVITY_MINUTES_GOAL

    /**
     * Waits for any connected device, updates the supported health metrics
     * (resetting steps and activity minutes to zero) and syncs the health data.
     * @return true if the health data sync succeeded
     */
    private suspend fun syncHealthDataWhenConnected(): Boolean {
        configurationManager.waitForAnyDeviceConnected()
        updateSupportedMetrics()
        return healthManagerWrapper.sync().isSuccess()
    }

    /**
     * Writes "0" into both counts even when a metric turns out to be unsupported. For an
     * unsupported metric, syncWhenConnected later replaces that "0" with the placeholder.
     */
    private suspend fun updateSupportedMetrics() {
        val supportedMetrics = healthManagerWrapper.getSupportedMetrics()
        _usageInfoFlow.update {
            it.copy(
                stepsCount = "0",
                activityMinutesCount = "0",
                isStepsFeatureAvailable =
                    supportedMetrics.contains(HealthRecordsMetric.STEP_COUNT),
                isActiveMinutesFeatureAvailable =
                    supportedMetrics.contains(HealthRecordsMetric.ACTIVITY_LEVEL_TIME),
            )
        }
    }

    /**
     * Formats a number with a thousands grouping separator and no decimal places.
     *
     * @return The formatted number as a String.
     */
    private fun formatThousands(value: Int): String {
        // Groups digits using the default locale's separator, so 12345 becomes "12,345" in an
        // English locale. Every Int string parses as a BigDecimal, so the fallback that returns
        // the raw string is not reached for Int input.
        return DecimalFormat("#,##0")
            .format(value.toString().toBigDecimalOrNull() ?: return value.toString())
    }

    // region - Data classes
    private data class StepsResult(val stepsCount: String, val stepsCountPercentage: Float)

    /**
     * Like StepsResult, this carries the formatted text and the progress ratio from one retrieval
     * back to syncWhenConnected.
     */
    private data class ActivityResult(
        val activityMinutesCount: String,
        val activeMinutesCountPercentage: Float
    )
    // endregion


    companion object {
        /**
         * Goals used when no goal has been stored: 10000 steps and 30 active minutes.
         */
        const val DEFAULT_STEPS_GOAL: Long = 10000L
        const val DEFAULT_ACTIVITY_MINUTES_GOAL: Long = 30L
    }

}
