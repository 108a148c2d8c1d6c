/*
 * A view model that navigates by emitting NavigationEvents; its screen collects navigationEvents
 * through processNavigationEvents. Events are kept in order in a channel until the screen takes
 * them, so none is lost while the screen is stopped or being recreated.
 */
package com.galvemex.mobileapps.userinterface.navigation

import androidx.annotation.IdRes
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class NavigationViewModelBase : PermissionViewModelBase() {
    private val events = Channel<NavigationEvent>(Channel.UNLIMITED)

    val navigationEvents: Flow<NavigationEvent> = events.receiveAsFlow()

    fun emitEvent(event: NavigationEvent) {
        events.trySend(event)
    }

    fun navigate(@IdRes destinationId: Int) = emitEvent(NavigationEvent.Navigate(destinationId))
}
