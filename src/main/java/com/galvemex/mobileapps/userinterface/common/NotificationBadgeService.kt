/*
 * The app's notification badges: whether unread remote-fitting (ADS) messages wait.
 */
package com.galvemex.mobileapps.userinterface.common

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance, so every observer sees the same badge state; it starts with no unread messages.
 */
@Singleton
class NotificationBadgeService @Inject constructor() :
    NotificationBadgeServiceBase(OptimaNotificationBadgeState(hasUnreadAdsMessages = false)) {

    data class OptimaNotificationBadgeState(val hasUnreadAdsMessages: Boolean) : NotificationBadgeState

    /**
     * A value equal to the current state notifies no one, since the base compares data-class
     * states.
     */
    fun setHasUnreadAdsMessages(hasUnreadAdsMessages: Boolean) =
        publishState(OptimaNotificationBadgeState(hasUnreadAdsMessages))
}
