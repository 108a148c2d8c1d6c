/*
 * Maps a navigation destination id to how the app chrome should look on that screen: toolbar,
 * bottom menu, back and action button visibility, plus the title string resource. The data class
 * holds those five values, and its companion keeps two shared presets and a lookup function. For
 * most ids the lookup returns an instance that the destination's fragment class exposes. A few ids
 * build their instance from the destination arguments. The no-connection screen recurses into the
 * previous back stack entry of the given NavController. Because this is a data class, equality
 * compares all five fields, and the no-connection branch relies on that to detect the
 * hidden-toolbar preset.
 */
package com.galvemex.mobileapps.userinterface.navigation

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpFragment
import com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledFragment
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.MessageCenterComposeFragment
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.MessageDetailsComposeFragment
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingFragment
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingInstructionsFragment
import com.galvemex.mobileapps.userinterface.fda.FdaWarningFragment
import com.galvemex.mobileapps.userinterface.hdfinder.HDFinderFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSelectionFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSubmittedFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.demomode.DemoModeFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesFragment
import com.galvemex.mobileapps.userinterface.settings.connection.ConnectionManagementFragment
import com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnFragment
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandFragment
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlFragment
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryFragment
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageFragment
import com.galvemex.mobileapps.userinterface.usage.lifestyle.UsageDetailsFragment
import com.galvemex.mobileapps.userinterface.usage.lifestyle.UsageFragment
import com.galvemex.mobileapps.userinterface.usage.settings.HealthGoalSettingsFragment
import com.galvemex.mobileapps.userinterface.usage.settings.data.HealthSettingsRule
import com.galvemex.mobileapps.userinterface.usage.settings.data.toSettingsRuleEnum
import java.io.Serializable

/**
 * Toolbar, bottom menu and back button default to shown and the action button to hidden, so
 * callers usually pass only the title resource. All fields are vals, so instances shared between
 * screens cannot be changed by a caller.
 */
data class NavigationObject(
    val toolbarVisibility:Boolean = true,
    val bottomMenuVisibility:Boolean = true,
    val backButtonVisibility:Boolean = true,
    val actionButtonVisibility: Boolean = false,
    @StringRes val nameResourceId: Int
) : Serializable {

    companion object {

        /**
         * Hides only the toolbar; bottom menu and back button keep their default of shown.
         * Top-level tabs and any unmatched id get this exact instance, and the no-connection
         * branch compares against it by value.
         */
        private val noToolbarNavigationObject = NavigationObject(
            toolbarVisibility = false,
            nameResourceId = R.string.all_empty
        )

        /**
         * Keeps every default, so the toolbar is visible with an empty title. The no-connection
         * screen uses it when there is nothing usable to borrow from the previous screen.
         */
        private val emptyTitleNavigationObject = NavigationObject(
            nameResourceId = R.string.all_empty
        )

        /**
         * Resolves the chrome for a destination by matching its id. The arguments feed the few
         * branches that read a title or a rule from them, and the NavController is only read by
         * the no-connection branch. The result is often a shared instance rather than a new one.
         */
        fun getNavigationObject(id: Int, arguments: Bundle?, navController: NavController): NavigationObject {
            val navigationObject =
                when (id) {
                    // Top-level destinations such as home, more, hearing aids, support and app
                    // mode all reuse the no-toolbar preset.
                    R.id.navigation_home -> {
                        noToolbarNavigationObject
                    }
                    R.id.navigation_more, R.id.navigation_hearing_aids -> {
                        noToolbarNavigationObject
                    }
                    R.id.navigation_hearing_aids_insights -> {
                        AdsInsightsNotEnabledFragment.navigationObject
                    }
                    R.id.navigation_support -> {
                        noToolbarNavigationObject
                    }
                    // Entering and exiting demo mode show the same chrome.
                    R.id.navigation_demo_mode, R.id.navigation_demo_mode_exit -> {
                        DemoModeFragment.navigationObject
                    }
                    R.id.navigation_coach_history -> {
                        CoachHistoryFragment.navigationObject
                    }
                    R.id.navigation_coach_message -> {
                        CoachMessageFragment.navigationObject
                    }
                    R.id.navigation_lifestyle -> {
                        UsageFragment.navigationObject
                    }
                    R.id.navigation_lifestyle_details -> {
                        UsageDetailsFragment.navigationObject
                    }
                    R.id.navigation_message_center_compose -> {
                        MessageCenterComposeFragment.navigationObject
                    }
                    R.id.navigation_message_details_compose -> {
                        MessageDetailsComposeFragment.navigationObject
                    }
                    R.id.navigation_my_devices -> {
                        ManageDevicesFragment.navigationObject
                    }
                    R.id.navigation_connection_management -> {
                        ConnectionManagementFragment.navigationObject
                    }
                    R.id.navigation_wide_band -> {
                        WideBandFragment.navigationObject
                    }
                    R.id.navigation_auto_on -> {
                        AutoOnFragment.navigationObject
                    }
                    R.id.navigation_hd_finder -> {
                        HDFinderFragment.navigationObject
                    }
                    R.id.navigation_tap_control -> {
                        TapControlFragment.navigationObject
                    }
                    R.id.devices_bluetooth_streaming_instructions -> {
                        BluetoothStreamingInstructionsFragment.navigationObject
                    }
                    R.id.navigation_bluetooth_streaming -> {
                        BluetoothStreamingFragment.navigationObject
                    }
                    R.id.navigation_manage_programs -> {
                    OptionalAppProgramListFragment.navigationObject
                    }
                    R.id.navigation_analytics -> {
                        AnalyticsFragment.navigationObject
                    }
                    R.id.navigation_tap_control_adjustment -> {
                        // The title comes from the int argument "nameResourceId" supplied by
                        // whoever navigates here. The elvis fallback only applies when the whole
                        // arguments bundle is null.
                        NavigationObject(
                            nameResourceId = arguments?.getInt("nameResourceId") ?: R.string.all_empty
                        )
                    }
                    R.id.navigation_app_mode -> {
                        noToolbarNavigationObject
                    }
                    R.id.navigation_app_mode_help -> {
                        AppModeHelpFragment.navigationObject
                    }
                    R.id.navigation_notification_center -> {
                        // Built fresh on each call with a fixed title, since no fragment class
                        // supplies an instance for this id.
                        NavigationObject(nameResourceId = R.string.notification_center_title)
                    }
                    // Four insights states share one settings title, so moving between them does
                    // not change the toolbar text.
                    R.id.navigation_insights_not_activated,
                    R.id.navigation_insights_activation_failed,
                    R.id.navigation_insights_not_available,
                    R.id.navigation_insights_settings -> {
                        NavigationObject(nameResourceId = R.string.appsettings_insights_settings)
                    }
                    R.id.navigation_about_the_app -> {
                        AboutFragment.navigationObject
                    }
                    R.id.navigation_developer_menu -> {
                        DeveloperMenuFragment.navigationObject
                    }
                    R.id.navigation_privacy_policy -> {
                        PrivacyPolicyFragment.navigationObject
                    }
                    R.id.navigation_appearance -> {
                        AppearanceFragment.navigationObject
                    }
                    R.id.navigation_health_item_settings -> {
                        // A null bundle or a missing key becomes an empty string before
                        // conversion, so toSettingsRuleEnum always receives a non-null value.
                        val settingsRuleString = arguments?.getString("key_settings_rule") ?: ""
                        when(settingsRuleString.toSettingsRuleEnum()) {
                            // Only STEPS_RULE picks the steps title. Every other rule the
                            // converter returns falls through to activity minutes.
                            HealthSettingsRule.STEPS_RULE -> {
                                HealthGoalSettingsFragment.navigationObjectSteps
                            }

                            else -> {
                                HealthGoalSettingsFragment.navigationObjectActivityMinutes
                            }
                        }
                    }

                    R.id.navigation_no_connection -> {
                        // Reuse the previous destination's toolbar, but never hide the toolbar here
                        val previousDestination = navController.previousBackStackEntry
                        if (previousDestination != null &&
                            previousDestination.destination.id != R.id.navigation_no_connection) {
                            // Recurses with the previous entry's own id and arguments, so
                            // argument-driven titles carry over. For example, coming from tap
                            // control adjustment reuses its "nameResourceId" title.
                            val navObject: NavigationObject = getNavigationObject(
                                previousDestination.destination.id,
                                previousDestination.arguments,
                                navController
                            )
                                // Data-class equality means any result whose fields all match the
                                // no-toolbar preset is swapped, not only the preset instance
                                // itself. For example, coming from home resolves to the preset and
                                // becomes the empty-title object, so a toolbar with a back button
                                // appears.
                                if (navObject == noToolbarNavigationObject){
                                    emptyTitleNavigationObject
                                } else {
                                    navObject
                                }
                        } else {
                            // With no previous entry, such as when no-connection is the only
                            // screen on the stack, the toolbar still shows, with an empty title.
                            emptyTitleNavigationObject
                        }
                    }

                    R.id.navigation_warnings_and_info -> {
                        FdaWarningFragment.navigationObject
                    }
                    R.id.navigation_rating_selection -> {
                        RatingSelectionFragment.navigationObject
                    }
                    R.id.navigation_rating_environment -> {
                        RatingEnvironmentFragment.navigationObject
                    }
                    R.id.navigation_rating_details -> {
                        RatingDetailsFragment.navigationObject
                    }
                    R.id.navigation_rating_issue -> {
                        RatingIssueFragment.navigationObject
                    }
                    R.id.navigation_rating_submitted -> {
                        RatingSubmittedFragment.navigationObject
                    }
                    else -> {
                        // Any id without its own branch hides the toolbar. A new destination
                        // therefore needs an entry here to get a toolbar.
                        noToolbarNavigationObject
                    }
                }

            // The value may be one of the shared presets or a fragment's own instance, so callers
            // should compare it by value rather than by identity unless they mean the exact
            // preset.
            return navigationObject
        }
    }
}
