/*
 * Asynchronous remote support: the fitting that the hearing care professional sends is applied to
 * the devices while the service is started.
 */
package com.galvemex.mobileapps.application.AsynchronousRemoteSupport

import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobilesdk.services.asyncremotesupport.FittingInfos

interface AsynchronousRemoteSupportProperties

interface AsynchronousRemoteSupportActions {
    suspend fun applyFitting(fittingInfos: FittingInfos)
}

interface AsynchronousRemoteSupportManager {
    suspend fun <T> whileStarted(performActions: suspend AsynchronousRemoteSupportActions.() -> T): T
}

class AsynchronousRemoteSupportManagerImpl(
    private val serviceManager: ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>,
) : AsynchronousRemoteSupportManager {
    override suspend fun <T> whileStarted(performActions: suspend AsynchronousRemoteSupportActions.() -> T) =
        serviceManager.whileStarted(performActions)
}
