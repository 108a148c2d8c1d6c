/*
 * Hosts the data logging fragment in a toolbar activity titled with the data logging string
 * resource.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class DataLoggingActivity : SingleFragmentToolbarActivityBase(DataLoggingFragment()) {
    override fun getActivityTitleResourceId(): Int = R.string.developermenu_data_logging
}
