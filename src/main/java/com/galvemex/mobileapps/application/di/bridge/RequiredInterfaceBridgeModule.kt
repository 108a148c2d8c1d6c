/*
 * Binds the required-interface workflow and authentication services for Dagger by resolving each
 * class through BridgeModuleMediator.resolveWithLog. Like the application bridge module, it is
 * stateless and unscoped, so every injection of these types repeats the lookup.
 */
package com.galvemex.mobileapps.application.di.bridge

import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync

import dagger.Module
import dagger.Provides

@Module
object RequiredInterfaceBridgeModule {

    @Provides
    fun providePairingWorkflowServiceAsync(): PairingWorkflowServiceAsync =
        BridgeModuleMediator.resolveWithLog(PairingWorkflowServiceAsync::class.java)

    /**
     * The method is named provideDiscoveryService, yet the binding key is
     * DiscoveryWorkflowServiceAsync, the type callers must inject.
     */
    @Provides
    fun provideDiscoveryService(): DiscoveryWorkflowServiceAsync =
        BridgeModuleMediator.resolveWithLog(DiscoveryWorkflowServiceAsync::class.java)

    @Provides
    fun provideBluetoothAdapterWorkflowServiceAsync(): BluetoothAdapterWorkflowServiceAsync =
        BridgeModuleMediator.resolveWithLog(BluetoothAdapterWorkflowServiceAsync::class.java)

    @Provides
    fun provideAuthenticationService(): AuthenticationService =
        BridgeModuleMediator.resolveWithLog(AuthenticationService::class.java)
}
