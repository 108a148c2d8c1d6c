/*
 * Closed set of message center screen states; only Connected carries data, and the other four are
 * data-free connection phases.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

sealed class MessageCenterScreenState {
    data class Connected(
        val fittings: Fittings = Fittings.emptyFittings,
        val isLoading: Boolean
    ) : MessageCenterScreenState()

    data object ConnectionError : MessageCenterScreenState()

    data object Disconnected : MessageCenterScreenState()

    data object Reconnecting : MessageCenterScreenState()

    data object ReconnectSuccess : MessageCenterScreenState()
}
