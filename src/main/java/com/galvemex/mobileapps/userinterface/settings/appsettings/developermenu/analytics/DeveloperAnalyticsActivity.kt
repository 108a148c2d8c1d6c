/*
 * Hosts the developer analytics screen (the analytics identifiers and their reset) in a toolbar
 * activity opened from the developer menu.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class DeveloperAnalyticsActivity : SingleFragmentToolbarActivityBase(DeveloperAnalyticsFragment(), ManualScreenName.ANALYTICS) {
    override fun getActivityTitleResourceId(): Int = R.string.developermenu_analytics_title
}
