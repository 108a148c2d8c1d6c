/*
 * Declares the hearing aids settings screen, which hosts one HearingAidsFragment, reports
 * HEARING_AIDS, uses the hearing aids setting title and hides the menu action button.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

/** The Main Activity for the Hearing Aids Settings screen. */
class HearingAidsActivity : SingleFragmentToolbarActivityBase(HearingAidsFragment(), ManualScreenName.HEARING_AIDS) {

    override fun getIsActivityMenuActionButtonVisible(): Boolean = false

    override fun getActivityTitleResourceId(): Int = R.string.setting_hearingaids
}
