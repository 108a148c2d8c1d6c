/*
 * Models the notification center screen as either a loaded state or an error state. The loaded
 * state exposes streams for error banners and advice flags, plus the coach notifications toggle.
 * The error state offers a retry.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

sealed interface NotificationCenterScreenState {

    interface NotificationCenter : NotificationCenterScreenState {

        /**
         * Unlike the StateFlow members, a plain Flow holds no current value for the screen to
         * read.
         */
        val errors: Flow<BannerError>

        val showEnableNotificationAdvice: StateFlow<Boolean>

        val coachNotificationsToggleState: ToggleState

        val showEnableCoachAdvice: StateFlow<Boolean>
    }

    interface Error : NotificationCenterScreenState {

        fun retry()
    }
}
