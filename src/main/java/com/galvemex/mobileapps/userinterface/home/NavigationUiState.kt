/*
 * What the home activity shows around its screens: the demo bar and status bar while demo mode is
 * on, and the devices tab's dot while a fitting waits.
 */
package com.galvemex.mobileapps.userinterface.home

data class NavigationUiState(val demo: Boolean, val anyPendingFittings: Boolean) {
    val isDemoModeEnabled get() = demo

    val showDevicesTabNotification get() = anyPendingFittings
}
