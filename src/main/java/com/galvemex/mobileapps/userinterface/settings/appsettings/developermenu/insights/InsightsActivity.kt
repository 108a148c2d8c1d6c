/*
 * Declares the developer menu's insights screen, which hosts one InsightsFragment, reports
 * DEV_MENU_INSIGHTS as its screen name and uses the developer insights title.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class InsightsActivity : SingleFragmentToolbarActivityBase(InsightsFragment(), ManualScreenName.DEV_MENU_INSIGHTS) {
    override fun getActivityTitleResourceId(): Int = R.string.developermenu_insights
}
