/*
 * Lets the screen in front take the notifications that arrive while it is shown: it registers a
 * receiver while it is started and unregisters it when it stops.
 */
package com.galvemex.mobileapps.userinterface.notification

interface ForegroundNotificationSource {
    fun registerReceiver(receiver: (Notification) -> Unit)
    fun unregisterReceiver(receiver: (Notification) -> Unit)
}
