/*
 * Opens app screens for the fx dialogs, from the activity in front and its navigation host. The
 * first commit's files call none of its operations yet; the dialog's view model holds it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.NavControllerSource
import javax.inject.Inject

class ScreenNavigationService @Inject constructor(
    private val activityManager: ActivityManager,
    private val navControllerSource: NavControllerSource,
)
