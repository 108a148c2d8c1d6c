/*
 * Backs the developer dialog that resets the analytics data kept on the phone: confirming deletes
 * the data-lake logs that wait to be uploaded and the stored log metadata, then records one
 * metadata line saying that a reset took place (so the data logging screen shows when it
 * happened). The app's container holds one shared instance.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class AnalyticsResetConfirmationDialogViewModel(
    private val datalakeLogHandler: DatalakeLogHandler
) : ViewModelBase() {

    /** Returns whether both stores were emptied. */
    fun onResetConfirmed(): Boolean {
        val logsDeleted = datalakeLogHandler.deleteAllLogs()
        val metaDataDeleted = datalakeLogHandler.deleteMetaData()
        datalakeLogHandler.saveLogDataMetaData("Analytics data reset from the developer menu")
        return logsDeleted && metaDataDeleted
    }
}
