/*
 * Provides the classic variant of the volume control screen's view model, handing its injected
 * services to the shared VolumeControlViewModel base and adding a slider manager. The only state
 * of its own is the slider factory and the manager it builds, created on first read and tied to
 * viewModelScope.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic

import android.content.Context
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequiredProvider
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import javax.inject.Inject

/**
 * Every parameter except the slider factory is only forwarded to the base class, so the base class
 * owns those services. Note that the base constructor takes programNameTranslationManager before
 * platformLogger, the reverse of this parameter list.
 */
class ClassicVolumeControlViewModel @Inject constructor(
    platformLogger: PlatformLogger,
    programNameTranslationManager: ProgramNameTranslationManager,
    patientRatingService: PatientRatingService,
    insightsActivationNotificationRegisterer: InsightsActivationNotificationRegisterer,
    touchSoundsDialogManager: TouchSoundsDialogManager,
    safetyPopUpDialogManager: SafetyPopUpDialogManager,
    context: Context,
    private val volumeControlVerticalSliderManagerFactory: VolumeControlSliderManager.Factory,
    appRatingManager: AppRatingManager,
    activityManager: ActivityManager,
    remoteControlManager: RemoteControlManager,
    analyticsLogger: AnalyticsLogger,
    connectionService: ConnectionService,
    appearanceManager: AppearanceManager,
) : VolumeControlViewModel(
    programNameTranslationManager,
    platformLogger,
    context,
    safetyPopUpDialogManager,
    patientRatingService,
    touchSoundsDialogManager,
    insightsActivationNotificationRegisterer,
    appRatingManager,
    activityManager,
    remoteControlManager,
    analyticsLogger,
    connectionService,
    appearanceManager,
), BluetoothConnectRequiredProvider {

    /**
     * Kotlin's default lazy is synchronized, so the factory runs only on the first read, and every
     * later read returns that same manager, even across threads.
     */
    val volumeControlVerticalSliderManager: VolumeControlSliderManager by lazy {
        // Passing viewModelScope ties coroutines the manager launches there to this view model's
        // lifetime.
        volumeControlVerticalSliderManagerFactory.create(viewModelScope)
    }
}
