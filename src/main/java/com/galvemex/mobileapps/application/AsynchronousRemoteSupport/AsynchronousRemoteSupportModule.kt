/*
 * Dagger module that wires the real asynchronous remote support stack. A singleton service manager
 * is built from a lambda that creates the SDK-backed service, and a singleton manager wraps that
 * service manager. Both bindings carry the Real qualifier, so consumers must request that
 * qualifier to receive them.
 */
package com.galvemex.mobileapps.application.AsynchronousRemoteSupport

import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobileapps.application.services.ServiceManagerImpl
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.application.util.getStartedMobileSdkService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AsynchronousRemoteSupportModule {
    @Provides
    @ServiceType(ServiceTypeValue.Real)
    @Singleton
    fun provideRealAsynchronousRemoteSupportManager(
        @ServiceType(ServiceTypeValue.Real) realServiceManager: ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>
    ): AsynchronousRemoteSupportManager {
        return AsynchronousRemoteSupportManagerImpl(realServiceManager)
    }

    @Provides
    @ServiceType(ServiceTypeValue.Real)
    @Singleton
    fun provideRealAsynchronousRemoteSupportServiceManager(): ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions> {
        // Passes a builder lambda rather than a service, so each time ServiceManagerImpl invokes
        // it a started SDK service is obtained for the paired devices supplied.
        return ServiceManagerImpl {
            MobileSdkAsynchronousRemoteSupportService(asynchronousRemoteSupportService = getStartedMobileSdkService { it, pairedDevices -> it.getAsynchronousRemoteSupportService(pairedDevices) })
        }
    }
}
