/*
 * The view model of the rating response dialog: it shows the notification's title and body, logs
 * how long the dialog stays open, and on the action button reports to the fx service that the user
 * interacted with the response (a failed report is logged as an fx response error) and closes the
 * dialog.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.patientinsights.fx.ActionType
import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.FxDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.notification.Notification
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationViewModel @Inject constructor(
    private val platformLogger: PlatformLogger,
    private val analyticsLogger: AnalyticsLogger,
    private val activityManager: ActivityManager,
    private val screenNavigationService: ScreenNavigationService,
    private val fxService: FxService,
) : NotificationViewModelBase() {

    private var startTime = 0L

    override fun initializeViews(dialogFragment: DialogFragment, notification: Notification, binding: FxDialogFragmentBinding) {
        super.initializeViews(dialogFragment, notification, binding)
        title = notification.contentTitle.orEmpty()
        body = notification.contentBody.orEmpty()
        buttonText = dialogFragment.getString(R.string.fx_dialog_action)
    }

    override fun start() {
        super.start()
        startTime = System.currentTimeMillis()
    }

    override fun stop() {
        super.stop()
        if (startTime > 0) {
            analyticsLogger.logEvent(
                Event.fxResponseTime,
                analyticsLogger.makeEventBuilder().withDouble(Parameter("fx_response_time_open"), (System.currentTimeMillis() - startTime).toDouble())
            )
            startTime = 0
        }
    }

    override fun onActionButtonClicked(view: View) {
        analyticsLogger.logEvent(Event.openedFxResponseNotification, null)
        val responseId = notification.responseId
        // The report outlives the dialog, which closes at once.
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        GlobalScope.launch {
            if (!fxService.sendUserActionOnCoachNotification(responseId, ActionType.INTERACT)) {
                platformLogger.log(LogLevel.WARNING, "NotificationViewModel: interaction with response $responseId not reported")
                analyticsLogger.logEvent(Event.fxResponseError, null)
            }
        }
        dialogFragment.dismiss()
    }
}
