/*
 * Backs the support screen. Each start works out the buttons again: the coach history while the
 * coach is available (Insights activated with the coach feature, or demo mode), the videos where
 * the app has them, and contact always. The coach history button carries a dot while the coach
 * service knows of unseen messages. Tapping coach history opens it, videos open the videos screen,
 * and contact opens an e-mail to customer support whose text lists the app version and the
 * connected hearing devices (type, side, firmware), so that support knows the system.
 */
package com.galvemex.mobileapps.userinterface.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver
import com.galvemex.mobileapps.userinterface.DeviceInformation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.ResourceManager
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.ScreenNavigationService
import com.galvemex.mobileapps.userinterface.support.data.SupportButton
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The ten constructor dependencies exceed the long-parameter-list limit, hence the suppression.
 */
@Suppress("LongParameterList")
class SupportViewModelImpl @Inject constructor(
    private val activityManager: ActivityManager,
    private val platformLogger: PlatformLogger,
    private val screenNavigationService: ScreenNavigationService,
    private val deviceDescriptorService: DeviceDescriptorService,
    private val apiCallManager: APICallManager,
    private val webConfigurator: WebConfigurator,
    private val resourceManager: ResourceManager,
    private val coachMessagesService: CoachMessagesService,
    private val supportButtonConfig: SupportButtonConfig,
    private val webUtils: WebUtils,
) : SupportViewModel() {

    /**
     * Held in Compose state, so the screen recomposes when start replaces the list; it is filled
     * at construction as well, so the screen has buttons before start runs. Only start changes it,
     * as the setter is private.
     */
    override var supportButtons: List<SupportButton> by mutableStateOf(availableButtons())
        private set

    /**
     * Passed straight through from the coach service, replacing the base class's constant false,
     * so the dot follows the service's own state.
     */
    override val anyUnseenCoachMessages: StateFlow<Boolean> = coachMessagesService.anyUnseenMessagesStateFlow

    /** The devices as the descriptor service last reported them. */
    private var deviceInformation: List<DeviceInformation> = emptyList()

    private val deviceDescriptorObserver = object : DeviceDescriptorServiceObserver() {
        override fun onStateChanged(deviceInformation: ArrayList<DeviceInformation>) {
            // Copied with toList, so a later change to the ArrayList handed over does not alter
            // the stored list; contactText reads whatever was last reported, an empty list before
            // the first report.
            this@SupportViewModelImpl.deviceInformation = deviceInformation.toList()
        }
    }

    override fun start() {
        super.start()
        // Reads the config again on each start, so the buttons reflect its current showCoach and
        // showVideos values.
        supportButtons = availableButtons()
    }

    override fun registerObservers() {
        deviceDescriptorService.registerObserverAsync(deviceDescriptorObserver)
    }

    override fun unregisterObservers() {
        deviceDescriptorService.unregisterObserverAsync(deviceDescriptorObserver)
    }

    /**
     * Filters the enum entries, so the buttons keep the enum's declaration order; the exhaustive
     * when makes a new entry fail to compile until it gets a rule. With showCoach false and
     * showVideos true only VIDEOS and CONTACT_SUPPORT remain.
     */
    private fun availableButtons(): List<SupportButton> = SupportButton.entries.filter {
        when (it) {
            SupportButton.COACH_HISTORY -> supportButtonConfig.showCoach
            SupportButton.VIDEOS -> supportButtonConfig.showVideos
            SupportButton.CONTACT_SUPPORT -> true
        }
    }

    override fun onSupportButtonClicked(button: SupportButton) {
        platformLogger.log(LogLevel.DEBUGGING, "SupportViewModel: $button")
        when (button) {
            SupportButton.COACH_HISTORY -> navigate(R.id.navigation_coach_history)
            SupportButton.VIDEOS -> openVideos()
            SupportButton.CONTACT_SUPPORT -> contactSupport()
        }
    }

    private fun openVideos() {
        // setClassName takes its package from this activity, so without a current activity the tap
        // does nothing.
        val activity = activityManager.currentActivity ?: return
        activityManager.startActivity(Intent().setClassName(activity, VIDEOS_ACTIVITY))
    }

    private fun contactSupport() {
        // ACTION_SENDTO with a bare mailto: URI limits the targets to e-mail apps; recipient,
        // subject and text travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(resourceManager.getString(R.string.support_contact_address)))
            .putExtra(Intent.EXTRA_SUBJECT, resourceManager.getString(R.string.support_contact_subject))
            .putExtra(Intent.EXTRA_TEXT, contactText())
        try {
            // If no app can take the chooser, the ActivityNotFoundException is logged and the tap
            // has no other effect.
            activityManager.startActivity(Intent.createChooser(intent, resourceManager.getString(R.string.support_button_contact)))
        } catch (e: ActivityNotFoundException) {
            platformLogger.log(LogLevel.ERROR, "SupportViewModel: no e-mail app: ${e.message}")
        }
    }

    private fun contactText(): String {
        // One line per device, joined by newlines; with no devices reported this part of the text
        // is empty.
        val devices = deviceInformation.joinToString("\n") {
            resourceManager.getString(R.string.support_contact_device, it.hiType, it.fittingSide.toString(), it.imageVersion)
        }
        // The version falls back to an empty string when there is no current activity, the lookup
        // throws or versionName is null, so the mail is still composed.
        val version = activityManager.currentActivity?.let { activity ->
            runCatching { activity.packageManager.getPackageInfo(activity.packageName, 0).versionName }.getOrNull()
        }.orEmpty()
        return resourceManager.getString(R.string.support_contact_text, version, devices)
    }

    private companion object {
        const val VIDEOS_ACTIVITY = "com.galvemex.mobileapps.userinterface.settings.videos.VideosActivity"
    }
}
