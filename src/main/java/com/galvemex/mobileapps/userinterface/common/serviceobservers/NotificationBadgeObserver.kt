/*
 * Turns badge-state changes into one optional Boolean callback that says whether unread ads
 * messages exist.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.NotificationBadgeService
import com.galvemex.mobileapps.userinterface.common.NotificationBadgeServiceBase

class NotificationBadgeObserver(
    private val onAdsUnreadMessageChanged: ((Boolean) -> Unit)? = null
) : NotificationBadgeServiceBase.NotificationBadgeObserver {
    override fun onNotificationBadgeStateChanged(notificationBadgeState: NotificationBadgeServiceBase.NotificationBadgeState) {
        // A state that is not an OptimaNotificationBadgeState, or whose flag is not true, gives
        // false.
        onAdsUnreadMessageChanged?.invoke((notificationBadgeState as? NotificationBadgeService.OptimaNotificationBadgeState)?.hasUnreadAdsMessages == true)
    }
}
