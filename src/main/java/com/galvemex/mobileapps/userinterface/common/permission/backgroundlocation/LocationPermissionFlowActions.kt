/*
 * The actions of the location permission screens, implemented by LocationPermissionFragment.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation

interface LocationPermissionFlowActions {
    /** Asks for the location permission (or for device location to be switched on first). */
    fun onAlwaysAllowButtonClicked()

    /** Ends the location step. */
    fun onNextButtonClicked()
}
