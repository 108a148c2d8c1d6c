/*
 * A screen that reports its own screen name to analytics. The first commit names it without
 * defining it; FragmentBase's getManualScreenName implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import com.galvemex.mobileapps.analytics.ManualScreenName

interface ManualTracking {
    fun getManualScreenName(): ManualScreenName?
}
