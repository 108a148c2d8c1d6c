/*
 * Gives the navigation controller of the screen in front: that of the first navigation host in
 * the current activity, or null while none is shown.
 */
package com.galvemex.mobileapps.userinterface.navigation

import androidx.navigation.NavController

interface NavControllerSource {
    val navController: NavController?
}
