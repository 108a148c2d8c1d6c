/*
 * Keeps the state of the app's notification badges and tells its observers: a new observer gets
 * the current state at once, and every observer gets each change (on the caller's thread).
 */
package com.galvemex.mobileapps.userinterface.common

import java.util.concurrent.CopyOnWriteArrayList

abstract class NotificationBadgeServiceBase(initialState: NotificationBadgeState) {

    interface NotificationBadgeState

    interface NotificationBadgeObserver {
        fun onNotificationBadgeStateChanged(notificationBadgeState: NotificationBadgeState)
    }

    private val observers = CopyOnWriteArrayList<NotificationBadgeObserver>()

    @Volatile
    var state: NotificationBadgeState = initialState
        private set

    fun registerObserver(observer: NotificationBadgeObserver) {
        observers.addIfAbsent(observer)
        observer.onNotificationBadgeStateChanged(state)
    }

    fun unregisterObserver(observer: NotificationBadgeObserver) {
        observers.remove(observer)
    }

    protected fun publishState(newState: NotificationBadgeState) {
        if (newState == state) return
        state = newState
        observers.forEach { it.onNotificationBadgeStateChanged(newState) }
    }
}
