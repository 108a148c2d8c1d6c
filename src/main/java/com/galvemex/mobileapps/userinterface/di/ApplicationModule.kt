/*
 * Supplies two Android framework objects to the Dagger graph: the process-wide lifecycle owner,
 * and the LocationManager system service, which is looked up through an injected Context.
 */
package com.galvemex.mobileapps.userinterface.di

import android.content.Context
import android.location.LocationManager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule {
    @Provides
    fun provideLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

    @Provides
    fun provideLocationManager(context: Context): LocationManager = context.getSystemService(LocationManager::class.java)
}
