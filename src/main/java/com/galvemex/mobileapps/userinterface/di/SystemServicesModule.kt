/*
 * Supplies Android system services looked up through the injected Context.
 */
package com.galvemex.mobileapps.userinterface.di

import android.content.Context
import android.net.ConnectivityManager

import dagger.Module
import dagger.Provides

@Module
class SystemServicesModule {
    @Provides
    fun provideConnectionManager(applicationContext: Context): ConnectivityManager =
        applicationContext.getSystemService(ConnectivityManager::class.java)
}
