/*
 * Builds the grouped entries of the More screen and turns each tap into a navigation event. Each
 * MoreButton pairs a title and icon with a click action that calls emitEvent with a destination
 * id, sometimes with an argument bundle. buttonCategories combines the insights dot flag with a
 * derived notification-center flag and rebuilds the app-settings and legal categories whenever
 * either emits. The config checks and the US location check are read again on every rebuild. The
 * demo-mode flow and the insights availability value are taken once, when the view model is built.
 */
package com.galvemex.mobileapps.userinterface.more

import androidx.core.os.bundleOf

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.fda.FdaWarningConstants
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDotHistory
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.more.component.MoreButton
import com.galvemex.mobileapps.userinterface.more.component.MoreButtonCategory
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class MoreViewModel @Inject constructor(
    private val introductionWorkflowManager: IntroductionWorkflowManager,
    private val insightsStatusChecker: InsightsStatusChecker,
    private val insightsDotHistory: InsightsDotHistory,
    private val moreScreenConfig: MoreScreenConfig,
    private val patientInsightsConfigManager: PatientInsightsConfigManager,
    private val ratingsStore: RatingsStore,
    private val demoService: DemoService,
) : NavigationViewModelBase(),
    BluetoothConnectRequestProvider {

    /**
     * Property initializers run top to bottom, so this must stay above
     * shouldShowNotificationCenter, which combines it; moved below, combine would receive a field
     * that is not yet set.
     */
    private val demoModeStateFlow = demoService.isDemoModeEnabledStateFlow(viewModelScope)

    private val analyticsButton = MoreButton(
        R.string.appsettings_analytics,
        R.drawable.more_analytics
    ) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_analytics))
    }
    private val insightsButton = MoreButton(
        titleResId = R.string.appsettings_insights_settings,
        iconResId = R.drawable.more_insights_settings
    ) {
        // Activation is tested before availability, so an activated user always reaches settings
        // and the dot is cleared only on the not-activated path. For example, activated false and
        // available true clears the dot and opens the not-activated screen. Both false opens the
        // not-available screen.
        val destination = when {
            isInsightsActivated() -> {
                R.id.navigation_insights_settings
            }
            // isInsightsAvailable is declared further down, but this lambda only reads it on a
            // tap, after construction has finished.
            isInsightsAvailable -> {
                insightsDotHistory.clearInsightsDot()
                R.id.navigation_insights_not_activated
            }
            else -> {
                R.id.navigation_insights_not_available
            }
        }
        emitEvent(NavigationEvent.Navigate(destinationId = destination))
    }

    private val notificationCenterButton = MoreButton(
        R.string.notification_center_title,
        R.drawable.all_information
    ) {
        emitEvent(NavigationEvent.Navigate(destinationId = R.id.navigation_notification_center))
    }

    private val developerButton = MoreButton(
        R.string.developermenu_title,
        R.drawable.more_about_the_app
    ) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_developer_menu))
    }
    private val appearanceButton = MoreButton(
        titleResId = R.string.appsettings_appearance,
        iconResId = R.drawable.more_appearance
    ) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_appearance))
    }
    private val appModeButton = MoreButton(
        titleResId = R.string.app_mode_header,
        iconResId = R.drawable.more_app_mode
    ) {
        // Unlike the plain entries, this passes isInMoreScreen = true in the bundle to the app
        // mode destination.
        emitEvent(
            NavigationEvent.NavigateWithBundle(
                R.id.navigation_app_mode,
                bundleOf("isInMoreScreen" to true)
            )
        )
    }
    private val demoModeButton = MoreButton(
        titleResId = R.string.appsettings_demomode,
        iconResId = R.drawable.more_demo_mode
    ) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_demo_mode))
    }
    private val aboutButton = MoreButton(
        titleResId = R.string.appsettings_aboutapp,
        iconResId = R.drawable.more_about_the_app
    ) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_about_the_app))
    }
    private val privacyButton = MoreButton(
        R.string.appsettings_privacypolicy, R.drawable.more_privacy_notice
    ) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_privacy_policy))
    }

    private val warningsButton = MoreButton(
        R.string.appsettings_warnings_and_info,
        R.drawable.more_fda_notice
    ) {
        // Both flags are always false from here; only the title flag varies, taken from
        // moreScreenConfig.
        val bundle = bundleOf(
            FdaWarningConstants.navigateToNextFragmentKey to false,
            FdaWarningConstants.displayUserControlsKey to false,
            FdaWarningConstants.displayViewTitle to moreScreenConfig.displayFdaWarningTitle
        )
        emitEvent(NavigationEvent.NavigateWithBundle(R.id.navigation_warnings_and_info, bundle))
    }

    /**
     * Read once through .value during construction, so later availability changes do not reach the
     * insights button.
     */
    private val isInsightsAvailable = insightsStatusChecker.isInsightsAvailable().value

    /**
     * The showNotificationCenter config is checked once at construction; when it is off, the entry
     * is hidden for the life of this view model.
     */
    private val shouldShowNotificationCenter: Flow<Boolean> = if (patientInsightsConfigManager.insightsConfig.showNotificationCenter) {
        combine(
            insightsStatusChecker.isInsightsActivated(),
            demoModeStateFlow,
        ) { isActivated, isDemoMode ->
            (isActivated == true && ratingsStore.retrieveRendezvousId() != null) || isDemoMode
        }
    } else {
        flowOf(false)
    }

    /**
     * Every emission of either source rebuilds both lists. Eagerly starts collection in
     * viewModelScope at construction, and observers see an empty list until both sources have
     * emitted.
     */
    val buttonCategories = combine(
        insightsStatusChecker.showInsightsDot,
        shouldShowNotificationCenter,
    ) { showDot, showNotificationCenter ->
        listOf(
            MoreButtonCategory(
                titleResId = R.string.more_title_app_settings,
                buttons = listOfNotNull(
                    appModeButton,
                    appearanceButton,
                    insightsButton.copy(showDot = showDot).takeIf { patientInsightsConfigManager.insightsConfig.showInsights },
                    notificationCenterButton.takeIf { showNotificationCenter },
                    analyticsButton,
                    demoModeButton,
                    // The developer menu entry is never listed
                    developerButton.takeIf { false },
                )
            ),
            MoreButtonCategory(
                titleResId = R.string.more_title_legal,
                buttons = listOfNotNull(
                    warningsButton.takeIf { introductionWorkflowManager.isLocationUs() },
                    privacyButton,
                    aboutButton,
                )
            )
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    private fun isInsightsActivated(): Boolean {
        // Returns false when the activation flow currently holds null.
        return insightsStatusChecker.isInsightsActivated().value ?: false
    }

    override fun registerObservers() {}

    override fun unregisterObservers() {}
}
