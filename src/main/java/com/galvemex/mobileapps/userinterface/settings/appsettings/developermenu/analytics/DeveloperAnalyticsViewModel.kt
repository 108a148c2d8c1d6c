/*
 * Holds the analytics identifiers shown on the developer screen and opens a reset confirmation
 * dialog. On start it copies the project id and session UUID from the logger right away, then
 * requests the tracking id asynchronously. The callback writes the tracking id into a bindable
 * property, so the layout updates whenever that value arrives. Each setter notifies its own BR
 * field.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class DeveloperAnalyticsViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val activityManager: ActivityManager
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    @get:Bindable
    var projectId = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.projectId)
        }

    @get:Bindable
    var sessionUuid = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.sessionUuid)
        }

    @get:Bindable
    var trackingId = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.trackingId)
        }

    private var trackingIdReceiver: TrackingIdReceiver = object : TrackingIdReceiver {
        override fun receive(trackingId: String?) {
            // A null tracking id becomes an empty string, keeping the bound text non-null.
            this@DeveloperAnalyticsViewModel.trackingId = trackingId ?: ""
        }
    }

    /**
     * Left empty because values are pulled in start instead of observed.
     */
    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    override fun start() {
        super.start()
        projectId = analyticsLogger.projectId
        sessionUuid = analyticsLogger.sessionUuid
        // Until the receiver fires, trackingId stays empty.
        analyticsLogger.getTrackingIdAsync(trackingIdReceiver)
    }

    fun onResetButtonClicked(view: View) {
        val alertDialogFragment = AnalyticsResetConfirmationDialogFragment()
        // The current activity must be an AppCompatActivity for this cast, and the tag identifies
        // the dialog in its fragment manager.
        alertDialogFragment.show((activityManager.currentActivity as AppCompatActivity).supportFragmentManager,
                "AnalyticsResetConfirmationDialogFragment")
    }
}
