/*
 * Backs the health goal settings screen of one rule (daily steps or activity minutes). It shows
 * the latest stored goal (or the rule's default while none is stored) and stores each new goal the
 * user sets, so the usage screen measures progress against it. Stores run in the application's
 * coroutine scope, so leaving the screen right after a change does not lose it.
 */
package com.galvemex.mobileapps.userinterface.usage.settings.presentation

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.usage.settings.data.HealthSettingsRule
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HealthGoalSettingsViewModel @AssistedInject constructor(
    private val stepsPersistentService: StepsPersistentService,
    private val coroutineScopeProvider: CoroutineScopeProvider,
    private val activityMinutesPersistentService: ActivityMinutesPersistentService,
    @Suppress("unused") private val connectionService: ConnectionService,
    @Assisted val healthSettingRule: HealthSettingsRule,
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    @AssistedFactory
    interface Factory {
        fun create(healthSettingRule: HealthSettingsRule): HealthGoalSettingsViewModel
    }

    private val _goal = MutableStateFlow(healthSettingRule.defaultGoal)

    /** The goal shown: the stored one once it is read, the rule's default before. */
    val goal: StateFlow<Int> = _goal

    init {
        viewModelScope.launch {
            _goal.value = readStoredGoal() ?: healthSettingRule.defaultGoal
        }
    }

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun onIncreaseClicked() = setGoal(_goal.value + healthSettingRule.goalStep)

    fun onDecreaseClicked() = setGoal(_goal.value - healthSettingRule.goalStep)

    /** Shows and stores the goal, kept inside the rule's range. */
    fun setGoal(goal: Int) {
        val newGoal = healthSettingRule.coerce(goal)
        if (newGoal == _goal.value) return
        _goal.value = newGoal
        coroutineScopeProvider.coroutineScope.launch {
            when (healthSettingRule) {
                HealthSettingsRule.STEPS_RULE -> stepsPersistentService.setGoalForSteps(StepGoal(newGoal))
                HealthSettingsRule.ACTIVITY_MINUTES_RULE ->
                    activityMinutesPersistentService.setGoalForActivityMinutes(ActivityMinutesGoal(newGoal))
            }
        }
    }

    private suspend fun readStoredGoal(): Int? = when (healthSettingRule) {
        HealthSettingsRule.STEPS_RULE -> stepsPersistentService.getLatestGoalForSteps().first()?.stepGoal
        HealthSettingsRule.ACTIVITY_MINUTES_RULE ->
            activityMinutesPersistentService.getLatestGoalForActivityMinutes().first()?.activityMinutesGoal
    }
}
