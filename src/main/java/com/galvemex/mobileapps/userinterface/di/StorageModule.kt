/*
 * Exposes storage objects to Dagger. Any unqualified SharedPreferences injection receives the
 * EncryptedSharedPreferences instance upcast, and VolumeControlStorage resolves to one shared
 * VolumeControlStorageImpl per component.
 */
package com.galvemex.mobileapps.userinterface.di

import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences

import com.galvemex.mobileapps.application.storage.VolumeControlStorage
import com.galvemex.mobileapps.application.storage.VolumeControlStorageImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class StorageModule {
    @Provides
    fun provideHDFinderEncryptedSharedPreferences(
        encryptedSharedPreferences: EncryptedSharedPreferences,
    ): SharedPreferences = encryptedSharedPreferences

    @Provides
    @Singleton
    fun bindDefaultVolumeControlStorage(
        volumeControlStorageImpl: VolumeControlStorageImpl
    ): VolumeControlStorage = volumeControlStorageImpl
}
