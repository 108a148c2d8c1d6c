/*
 * Where the messaging service hands a notification that arrived while the app may be in front.
 * It returns whether a shown screen took it; when none did, the caller posts it to the system
 * tray.
 */
package com.galvemex.mobileapps.userinterface.notification

interface ForegroundNotificationSink {
    fun onNotificationReceived(notification: Notification): Boolean
}
