/*
 * The settings screen of one daily health goal (steps or activity minutes). The rule comes from the
 * "key_settings_rule" navigation argument; the injected assisted factory builds the view model for
 * it in onCreate. The Compose content shows the goal and lets the user lower or raise it; the view
 * model stores every change.
 */
package com.galvemex.mobileapps.userinterface.usage.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.usage.settings.data.toSettingsRuleEnum
import com.galvemex.mobileapps.userinterface.usage.settings.presentation.HealthGoalSettingsViewModel
import com.galvemex.mobileapps.userinterface.usage.settings.ui.HealthGoalSettingsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HealthGoalSettingsFragment : Hilt_HealthGoalSettingsFragment<HealthGoalSettingsViewModel>() {

    @Inject
    lateinit var healthGoalSettingsViewModelFactory: HealthGoalSettingsViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rule = (arguments?.getString(KEY_SETTINGS_RULE) ?: "").toSettingsRuleEnum()
        viewModel = healthGoalSettingsViewModelFactory.create(rule)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            HealthGoalSettingsScreen(
                rule = viewModel.healthSettingRule,
                goal = viewModel.goal,
                onDecreaseClicked = viewModel::onDecreaseClicked,
                onIncreaseClicked = viewModel::onIncreaseClicked,
            )
        }

    companion object {
        /** The navigation argument naming the rule, as the usage screen passes it. */
        const val KEY_SETTINGS_RULE = "key_settings_rule"

        val navigationObjectSteps = NavigationObject(nameResourceId = R.string.healthgoal_steps_title)

        val navigationObjectActivityMinutes = NavigationObject(nameResourceId = R.string.healthgoal_activityminutes_title)
    }
}
