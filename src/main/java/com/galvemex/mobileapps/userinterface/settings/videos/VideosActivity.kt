/*
 * Hosts a single VideosFragment under a toolbar titled from videos_title, and passes
 * ManualScreenName.VIDEOS to the base activity.
 */
package com.galvemex.mobileapps.userinterface.settings.videos

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class VideosActivity : SingleFragmentToolbarActivityBase(VideosFragment(), ManualScreenName.VIDEOS) {
    override fun getActivityTitleResourceId(): Int {
        return R.string.videos_title
    }
}
