/*
 * Declares the toolbar screen that hosts a single InsightsFragment, reports the INSIGHTS screen
 * name to analytics, uses the insights settings title string and hides the menu action button.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class InsightsActivity : SingleFragmentToolbarActivityBase(InsightsFragment(), ManualScreenName.INSIGHTS) {

    override val isActivityMenuActionButtonVisible: Boolean
        get() = false
    override val activityTitleResourceId: Int
        get() = R.string.settings_insights
}
