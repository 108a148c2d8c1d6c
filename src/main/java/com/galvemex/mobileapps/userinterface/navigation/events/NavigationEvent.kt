/*
 * What a view model asks the screen's NavController to do. processNavigationEvents carries each
 * event out on the screen's controller.
 */
package com.galvemex.mobileapps.userinterface.navigation.events

import android.os.Bundle
import androidx.annotation.IdRes

sealed class NavigationEvent {
    /** Navigates to a destination or along an action. */
    data class Navigate(@IdRes val destinationId: Int) : NavigationEvent()

    /**
     * Navigates with arguments. With [singleTop], a destination already on top of the back stack
     * is not opened a second time (a repeated tap).
     */
    data class NavigateWithBundle(
        @IdRes val destinationId: Int,
        val destinationBundle: Bundle?,
        val singleTop: Boolean = false,
    ) : NavigationEvent()

    /** Leaves the current destination. */
    data object GoBack : NavigationEvent()

    /** Pops the back stack down to the destination, which stays. */
    data class PopBackStack(@IdRes val destinationId: Int) : NavigationEvent()

    /** Leaves a value for the previous destination in its saved state, e.g. before GoBack. */
    data class SaveStateHandle(val key: String, val value: Any?) : NavigationEvent()
}
