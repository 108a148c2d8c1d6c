/*
 * Hosts an HIStateFragment inside the shared single-fragment toolbar activity, reports the
 * HI_STATE screen name and takes its toolbar title from the HI state capture string.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class HIStateActivity : SingleFragmentToolbarActivityBase(HIStateFragment(), ManualScreenName.HI_STATE) {

    override fun getActivityTitleResourceId(): Int {
        return R.string.developermenu_histatecapture_title
    }
}
