/*
 * Hosts a single RatingSelectionFragment under a toolbar titled with the rating selection string,
 * tagged with the RATING_SELECTION screen name, and hides the toolbar menu action button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class RatingSelectionActivity : SingleFragmentToolbarActivityBase(RatingSelectionFragment(), ManualScreenName.RATING_SELECTION) {

    override fun getActivityTitleResourceId(): Int = R.string.ratingselection_title

    override fun getIsActivityMenuActionButtonVisible(): Boolean = false
}
