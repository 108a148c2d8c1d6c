/*
 * Passes each notification from the sink to the receiver registered last (the screen in front). A
 * notification that arrives while no screen is registered is not taken, so it goes to the tray.
 * Receivers run on the main thread.
 */
package com.galvemex.mobileapps.userinterface.notification

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForegroundNotificationDistributor @Inject constructor() : ForegroundNotificationSink, ForegroundNotificationSource {
    private val receivers = mutableListOf<(Notification) -> Unit>()

    @Synchronized
    override fun registerReceiver(receiver: (Notification) -> Unit) {
        receivers.remove(receiver)
        receivers.add(receiver)
    }

    @Synchronized
    override fun unregisterReceiver(receiver: (Notification) -> Unit) {
        receivers.remove(receiver)
    }

    override fun onNotificationReceived(notification: Notification): Boolean {
        val receiver = synchronized(this) { receivers.lastOrNull() } ?: return false
        ThreadHelper.postOnMainThread { receiver(notification) }
        return true
    }
}
