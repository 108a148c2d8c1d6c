/*
 * Declares the toolbar screen that hosts a single RatingSettingFragment, reports the
 * RATING_SETTING screen name, uses the rating settings title string and hides the menu action
 * button.
 */
package com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class RatingSettingActivity : SingleFragmentToolbarActivityBase(RatingSettingFragment(),
        ManualScreenName.RATING_SETTING) {
    override val activityTitleResourceId: Int
        get() = R.string.ratingssettings_title

    override val isActivityMenuActionButtonVisible: Boolean
        get() = false
}
