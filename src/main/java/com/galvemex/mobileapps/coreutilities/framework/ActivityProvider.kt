/*
 * Gives the activity that is currently shown, or null when none is.
 */
package com.galvemex.mobileapps.coreutilities.framework

import android.app.Activity

interface ActivityProvider {
    val currentActivity: Activity?
}
