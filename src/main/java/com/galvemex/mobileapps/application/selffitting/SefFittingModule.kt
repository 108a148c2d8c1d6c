/*
 * Provides the app-wide SelfFittingManager as a Dagger singleton. It wraps a ServiceManagerImpl
 * that is given a block which builds the service.
 */
package com.galvemex.mobileapps.application.selffitting

import com.galvemex.mobileapps.application.services.ServiceManagerImpl
import com.galvemex.mobileapps.application.util.getStartedMobileSdkService
import com.galvemex.mobilesdk.GalvemexMobile

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal object SefFittingModule {

    @Singleton
    @Provides
    fun provideDefaultSelfFittingManager(): SelfFittingManager = SelfFittingManagerImpl(
        ServiceManagerImpl {
            // The block is not run here, so the SDK service is obtained and started only when
            // ServiceManagerImpl invokes it.
            val selfFittingService =
                getStartedMobileSdkService(GalvemexMobile::getSelfFittingService)
            MobileSdkSelfFittingService(selfFittingService)
        }
    )
}
