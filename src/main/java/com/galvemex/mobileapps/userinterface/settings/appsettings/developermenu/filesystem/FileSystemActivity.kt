/*
 * Hosts a FileSystemFragment in the shared single-fragment toolbar activity, takes its title from
 * the developermenu_filesystem string and reports the DEVELOPER_MENU screen name.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class FileSystemActivity : SingleFragmentToolbarActivityBase(FileSystemFragment(), ManualScreenName.DEVELOPER_MENU) {

    override fun getActivityTitleResourceId(): Int {
        return R.string.developermenu_filesystem
    }
}
