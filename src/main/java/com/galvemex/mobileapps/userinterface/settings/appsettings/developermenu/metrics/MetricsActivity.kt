/*
 * Hosts the developer statistics screen in a toolbar activity opened from the developer menu.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class MetricsActivity : SingleFragmentToolbarActivityBase(MetricsFragment(), ManualScreenName.STATISTICS) {
    override fun getActivityTitleResourceId(): Int = R.string.developermenu_metrics_title
}
