/*
 * Backs the developer menu. Most buttons start a diagnostics activity through ActivityManager, the
 * HD-feature toggle reads and writes the bypass flag on FilterHDFeatures, and the E-Monitoring
 * button runs the post use case in a coroutine. That coroutine is the only writer of isLoading and
 * statusMessage, which the layout observes. There are no service observers, so the register and
 * unregister hooks are empty.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu

import android.view.View
import android.widget.CompoundButton

import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.emonitoring.domain.IsEMonitoringFeatureEnabledUseCase
import com.galvemex.mobileapps.userinterface.emonitoring.domain.PostEMonitoringDataUseCase
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging.DataLoggingActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingActivity

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeveloperMenuViewModel @Inject constructor(
    private val activityManager: ActivityManager,
    private val filterHDFeatures: FilterHDFeatures,
    private val postEMonitoringDataUseCase: PostEMonitoringDataUseCase,
    isEMonitoringFeatureEnabledUseCase: IsEMonitoringFeatureEnabledUseCase
): PermissionViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * Holds the latest submission coroutine, which onSubmitEMonitoringDataButtonClicked cancels
     * before launching a new one.
     */
    var job: Job? = null
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _statusMessage = MutableStateFlow("")
    val statusMessage: StateFlow<String> = _statusMessage.asStateFlow()

    /**
     * Evaluated once at construction, so later changes to the feature flag are not reflected here.
     */
    val isEMonitoringAvailable: Boolean = isEMonitoringFeatureEnabledUseCase()

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    /**
     * Reads the flag on every call rather than caching it.
     */
    fun isSkipHdFeaturesCheckEnabled() = filterHDFeatures.isFilterBypassEnabled().value

    /**
     * The unused View parameter matches the data-binding click handler signature, as in the other
     * button handlers.
     */
    fun onCommunicationStatisticsButtonClicked(view: View) {
        activityManager.startActivity(MetricsActivity::class.java)
    }

    fun onAnalyticsButtonClicked(view: View) {
        activityManager.startActivity(DeveloperAnalyticsActivity::class.java)
    }

    fun onDataLoggingButtonClicked(view: View) {
        activityManager.startActivity(DataLoggingActivity::class.java)
    }

    /**
     * The status moves from the submitting text to either the success text or an error text. For
     * example, an exception with a null message yields "Error: Unknown error occurred".
     */
    fun onSubmitEMonitoringDataButtonClicked(view: View) {
        job?.cancel()
        job = viewModelScope.launch {
            try {
                _isLoading.value = true
                _statusMessage.value = "Submitting E-Monitoring data..."

                // Use coroutines to call the suspend function
                postEMonitoringDataUseCase()

                _statusMessage.value = "E-Monitoring data submitted successfully!"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _statusMessage.value = "Error: ${e.message ?: "Unknown error occurred"}"
            } finally {
                // Clears the loading indicator on success and failure. A cancelled coroutine
                // leaves it to the submission that replaced it.
                if (isActive) _isLoading.value = false
            }
        }
    }

    /**
     * Always throws, so a click ends in an uncaught RuntimeException unless something up the call
     * chain catches it.
     */
    fun onCrashButtonClicked(view: View) {
        throw RuntimeException("Developer Crash")
    }

    fun onFileSystemButtonClicked(view: View) {
        activityManager.startActivity(FileSystemActivity::class.java)
    }

    fun onInsightsButtonClicked(view: View) {
        activityManager.startActivity(InsightsActivity::class.java)
    }

    fun onRatingButtonClicked(view: View) {
        activityManager.startActivity(PlayStoreRatingActivity::class.java)
    }

    /**
     * Only the checked value is used. It is written straight to FilterHDFeatures, which
     * isSkipHdFeaturesCheckEnabled then reads.
     */
    fun onSkipHdFeatureCheckedChanged(button: CompoundButton, checked: Boolean) {
        filterHDFeatures.setFilterBypassEnabled(checked)
    }
}
