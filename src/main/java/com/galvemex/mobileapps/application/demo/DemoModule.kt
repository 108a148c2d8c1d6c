/*
 * Dagger bindings of demo mode: the demo data set, and pairing in its three forms (real, demo, and
 * the default that follows demo mode).
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.demo.pairing.DemoPairingManager
import com.galvemex.mobileapps.application.pairing.MobileSdkPairingManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.PairingManagerImpl
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import dagger.Binds
import dagger.Module

@Module
internal interface DemoModule {
    @Binds
    fun bindDemoModeInfoProvider(impl: DemoModeInfoProviderImpl): DemoModeInfoProvider

    @Binds
    fun bindPairingManager(impl: PairingManagerImpl): PairingManager

    @Binds
    @ServiceType(ServiceTypeValue.Real)
    fun bindRealPairingManager(impl: MobileSdkPairingManager): PairingManager

    @Binds
    @ServiceType(ServiceTypeValue.Demo)
    fun bindDemoPairingManager(impl: DemoPairingManager): PairingManager
}
