/*
 * Hosts RatingSubmittedFragment under the rating details title with no way back: the back press
 * does nothing, and the toolbar shows neither a back nor a menu action button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class RatingSubmittedActivity : SingleFragmentToolbarActivityBase(RatingSubmittedFragment(), ManualScreenName.RATING_SUBMITTED) {

    /**
     * Leaving out the super call is what turns the back press into a no-op.
     */
    override fun onBackPressed() {
        /* Disabling back navigation */
    }

    override fun getActivityTitleResourceId(): Int = R.string.ratingdetails_title

    override fun getIsActivityMenuActionButtonVisible(): Boolean = false

    override fun getIsActivityBackButtonVisible(): Boolean = false
}
