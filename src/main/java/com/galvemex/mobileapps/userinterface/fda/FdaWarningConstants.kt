/*
 * Argument keys of the warnings-and-info (FDA warning) screen: whether it goes on to the next
 * screen when confirmed, whether it shows its user controls, and whether it shows its title.
 * Screens that open it (e.g. More) put these keys into the navigation bundle.
 */
package com.galvemex.mobileapps.userinterface.fda

object FdaWarningConstants {
    const val navigateToNextFragmentKey = "navigateToNextFragment"
    const val displayUserControlsKey = "displayUserControls"
    const val displayViewTitle = "displayViewTitle"
}
