/*
 * Bridges the single AsyncDSSessionInfoService from the mediator into Dagger. It is unscoped, so
 * Dagger resolves it again on each injection.
 */
package com.galvemex.mobileapps.userinterface.di.bridge

import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService

import dagger.Module
import dagger.Provides

@Module
object PatientInsightsRequiredInterfaceBridgeModule {
    @Provides
    fun provideAsyncDSSessionInfoService(): AsyncDSSessionInfoService =
        BridgeModuleMediator.resolveWithLog(AsyncDSSessionInfoService::class.java)
}
