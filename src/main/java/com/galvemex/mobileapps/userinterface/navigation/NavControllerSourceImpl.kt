/*
 * Finds the navigation controller in the activity that the activity manager reports in front.
 */
package com.galvemex.mobileapps.userinterface.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import javax.inject.Inject

class NavControllerSourceImpl @Inject constructor(
    private val activityManager: ActivityManager
) : NavControllerSource {
    /**
     * Null when there is no current activity, when it is not a FragmentActivity, or when none of
     * its top-level fragments is a NavHostFragment; nested fragments are not searched, and the
     * first host in the list wins.
     */
    override val navController: NavController?
        get() = (activityManager.currentActivity as? FragmentActivity)
            ?.supportFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it as? NavHostFragment }
            ?.navController
}
