/*
 * Hosts a single RatingIssueFragment under a toolbar titled with the rating issue string, tagged
 * with the RATING_ISSUE screen name, and hides the toolbar's menu action button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class RatingIssueActivity : SingleFragmentToolbarActivityBase(RatingIssueFragment(), ManualScreenName.RATING_ISSUE) {

    override fun getActivityTitleResourceId(): Int = R.string.ratingissue_title

    override fun getIsActivityMenuActionButtonVisible(): Boolean = false
}
