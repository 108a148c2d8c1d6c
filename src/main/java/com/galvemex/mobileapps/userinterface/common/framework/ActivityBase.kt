/*
 * The base of the app's activities: while an activity is in front it takes the notifications that
 * arrive in the foreground and hands them to its notification handler (which shows them over this
 * activity's fragments). Subclasses name the screen for analytics and the title and buttons of
 * their toolbar through the getters below.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import androidx.appcompat.app.AppCompatActivity
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSource
import com.galvemex.mobileapps.userinterface.notification.Notification
import com.galvemex.mobileapps.userinterface.notification.NotificationHandler
import javax.inject.Inject

abstract class ActivityBase : AppCompatActivity() {
    @Inject
    lateinit var foregroundNotificationSource: ForegroundNotificationSource

    @Inject
    lateinit var notificationHandlerFactory: NotificationHandler.Factory

    protected val notificationHandler by lazy { notificationHandlerFactory.create(supportFragmentManager) }

    /** One instance, so that the receiver unregistered is the one registered. */
    private val notificationReceiver: (Notification) -> Unit = { notification ->
        notificationHandler.handleNotificationReceivedInForeground(notification)
    }

    open fun getManualScreenName(): ManualScreenName? = null

    open fun getActivityTitleResourceId(): Int? = null

    open fun getIsActivityMenuActionButtonVisible(): Boolean = true

    /** The icon of the toolbar's action button; none without one. */
    open fun getActivityMenuActionButtonResourceId(): Int? = null

    /** What the toolbar's action button does; none without one. */
    open fun getActivityMenuActionButtonAction(): (() -> Unit)? = null

    open fun getIsActivityBackButtonVisible(): Boolean = true

    override fun onStart() {
        super.onStart()
        foregroundNotificationSource.registerReceiver(notificationReceiver)
    }

    override fun onStop() {
        foregroundNotificationSource.unregisterReceiver(notificationReceiver)
        super.onStop()
    }
}
