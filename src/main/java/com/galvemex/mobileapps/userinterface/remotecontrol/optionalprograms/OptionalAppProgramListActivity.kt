/*
 * Hosts the optional program list fragment in a toolbar activity that reports a fixed screen name,
 * shows the optional programs title and hides the menu action button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import android.content.Context
import android.content.Intent

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class OptionalAppProgramListActivity :
    SingleFragmentToolbarActivityBase(OptionalAppProgramListFragment(), ManualScreenName.OPTIONAL_APP_PROGRAMS) {

    companion object {
        /**
         * Builds an explicit intent with no extras, so nothing needs to be passed in to start this
         * screen.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, OptionalAppProgramListActivity::class.java)
        }
    }

    override fun getActivityTitleResourceId(): Int = R.string.optional_app_program_title

    override fun getIsActivityMenuActionButtonVisible(): Boolean {
        return false
    }
}
