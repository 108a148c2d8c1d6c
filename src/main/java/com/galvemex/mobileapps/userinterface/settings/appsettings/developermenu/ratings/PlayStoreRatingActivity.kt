/*
 * Hosts the developer screen for the Play Store rating prompt (the days until it is shown) in a
 * toolbar activity opened from the developer menu.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class PlayStoreRatingActivity : SingleFragmentToolbarActivityBase(PlayStoreRatingFragment(), ManualScreenName.DEV_MENU_RATING) {
    override fun getActivityTitleResourceId(): Int = R.string.developermenu_rating_title
}
