/*
 * Receives the app's push messages from Firebase Cloud Messaging (coach messages, remote fitting
 * messages, responses to ratings). A message whose data makes a notification goes first to the
 * screen in front (the foreground notification sink); when no screen takes it, it is posted to the
 * system tray, and tapping it starts the app with the message's data as the launch intent's extras
 * (read back by Notification.fromLaunchIntent). A new registration token is only logged: the app
 * registers the current token with the notification service when Insights is activated.
 */
package com.galvemex.mobileapps.userinterface.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSink
import com.galvemex.mobileapps.userinterface.notification.Notification
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FirebaseService : Hilt_FirebaseService() {
    @Inject
    lateinit var foregroundNotificationSink: ForegroundNotificationSink

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = Notification.fromRemoteMessage(remoteMessage)
        if (notification == null) {
            Log.w(TAG, "Push message without a known response type")
            return
        }
        if (!foregroundNotificationSink.onNotificationReceived(notification)) {
            postToTray(notification)
        }
    }

    override fun onNewToken(token: String) {
        Log.i(TAG, "New push registration token")
    }

    private fun postToTray(notification: Notification) {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ?.putExtras(notification.toBundle())
            ?: return
        val pendingIntent = PendingIntent.getActivity(
            this,
            notification.hashCode(),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.push_notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
        )
        val trayNotification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notification.contentTitle)
            .setContentText(notification.contentBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(notification.hashCode(), trayNotification)
    }

    private companion object {
        const val TAG = "FirebaseService"
        const val CHANNEL_ID = "push_notifications"
    }
}
