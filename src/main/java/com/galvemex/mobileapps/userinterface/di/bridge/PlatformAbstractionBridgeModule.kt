/*
 * Bridges the platform HTTP client and the encrypted key-value store from the mediator into
 * Dagger. Neither provider is scoped, so each is resolved anew for every injection.
 */
package com.galvemex.mobileapps.userinterface.di.bridge

import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.platformabstraction.storage.EncryptedKeyValueStore
import com.galvemex.platformabstraction.web.HttpClient

import dagger.Module
import dagger.Provides

@Module
object PlatformAbstractionBridgeModule {
    @Provides
    fun provideHttpClient(): HttpClient = BridgeModuleMediator.resolveWithLog(HttpClient::class.java)

    @Provides
    fun provideEncryptedKeyValueStore(): EncryptedKeyValueStore =
        BridgeModuleMediator.resolveWithLog(EncryptedKeyValueStore::class.java)
}
