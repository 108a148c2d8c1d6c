/*
 * Hosts the rating environment fragment in a single-fragment toolbar activity with the
 * RATING_ENVIRONMENT screen name, a resource title and no menu action button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

internal class RatingEnvironmentActivity : SingleFragmentToolbarActivityBase(RatingEnvironmentFragment(), ManualScreenName.RATING_ENVIRONMENT) {
    override fun getActivityTitleResourceId(): Int {
        return R.string.ratingenvironment_title;
    }

    override fun getIsActivityMenuActionButtonVisible(): Boolean {
        return false
    }
}
