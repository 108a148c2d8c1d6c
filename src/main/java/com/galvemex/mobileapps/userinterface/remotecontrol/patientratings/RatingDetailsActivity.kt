/*
 * Hosts the rating details fragment in a single-fragment toolbar activity. It reports the
 * RATING_DETAILS screen name, takes its title from a string resource and hides the menu action
 * button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

/**
 * A new fragment is built for each activity instance, because the constructor argument is
 * evaluated when the activity is created.
 */
internal class RatingDetailsActivity : SingleFragmentToolbarActivityBase(RatingDetailsFragment(), ManualScreenName.RATING_DETAILS) {

    override fun getActivityTitleResourceId(): Int {
        return R.string.ratingdetails_title;
    }

    override fun getIsActivityMenuActionButtonVisible(): Boolean {
        return false
    }
}
