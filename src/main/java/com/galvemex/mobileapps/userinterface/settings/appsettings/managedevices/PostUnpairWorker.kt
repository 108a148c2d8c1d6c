/*
 * The clean-up that forgetting the hearing devices needs besides unpairing them: what the app
 * stored for those devices' fitting.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

interface PostUnpairWorker {
    fun doWork()
}
