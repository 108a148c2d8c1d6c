/*
 * Foreground service that, once created, holds MonitoringManager inside its whileStarted call and
 * asks HDFinderManager for a background location collection. Both run in lifecycleScope
 * coroutines, so they are cancelled when the service is destroyed. onCreate registers the
 * notification channel, and onStartCommand later promotes the service to the foreground with a
 * notification posted on that channel.
 */
package com.galvemex.mobileapps.userinterface

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class StayConnectedService : Hilt_StayConnectedService() {

    /**
     * Injected by Hilt during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var hdFinderManager: HDFinderManager

    @Inject
    @ServiceType(ServiceTypeValue.Real)
    lateinit var monitoringManager: MonitoringManager

    override fun onCreate() {
        super.onCreate()
        // onStartCommand always follows onCreate, so the channel named by the notification already
        // exists when the foreground start posts it.
        createNotificationChannel()
        keepMonitoringServiceStarted()
        collectLocationData()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent, as delivered when the system restarts a sticky service, or a missing
        // extra both give 0 service types.
        val serviceTypes = intent?.getIntExtra(
            "com.galvemex.mobileapps.userinterface.StayConnectedFeature.SERVICE_TYPES_FLAG",
            0
        ) ?: 0

        val success = startForegroundService(
            NOTIFICATION_ID,
            notification,
            serviceTypes
        )

        // Only a successful foreground start asks the system to recreate the service after it is
        // killed.
        return if (success) START_STICKY else START_NOT_STICKY
    }

    private fun collectLocationData() {
        lifecycleScope.launch {
            hdFinderManager.collectLocationIfPossible(LocationCollectionContext.BACKGROUND)
        }
    }

    private fun keepMonitoringServiceStarted() {
        lifecycleScope.launch {
            try {
                monitoringManager.whileStarted {
                    // Do nothing; just keep the service started
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation on destroy ends the coroutine instead of being logged
                // as a failure.
                throw e
            } catch (e: Exception) {
                // Any other failure is only logged, and the coroutine then ends without retrying.
                Log.e("StayConnectedService", "Failed to keep service started", e)
            }
        }
    }

    private fun createNotificationChannel() {
        val notificationManager = NotificationManagerCompat.from(this)

        // Removes the channel kept under the earlier ID so only the current channel is listed in
        // the notification settings.
        notificationManager.deleteNotificationChannel(OLD_NOTIFICATION_CHANNEL_ID)

        notificationManager.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                notificationContentTitle,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setShowBadge(false)
            }
        )
    }

    private val notification: Notification
        get() {
            return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(notificationContentTitle)
                .setContentText(notificationContentText)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationContentText))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setOnlyAlertOnce(true)
                .build()
        }

    private val notificationContentTitle: String
        get() = getString(R.string.stay_connected_notification_title)

    private val notificationContentText: String
        get() = getString(R.string.stay_connected_notification_text)

    companion object {
        private const val NOTIFICATION_ID = 17
        private const val OLD_NOTIFICATION_CHANNEL_ID = "CONNECTION_MANAGEMENT"
        private const val NOTIFICATION_CHANNEL_ID = "CONNECTION_MANAGEMENT_2"
    }
}
