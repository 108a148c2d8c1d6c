/*
 * Supplies the app-wide coroutine dispatchers and scopes. Each scope is built once per component on
 * a SupervisorJob, so one failing child does not cancel its siblings, and runs on the dispatcher
 * named beside it. Dispatchers and scopes are told apart by @Named qualifiers; the IO dispatcher
 * carries the "IoDispatcher" name that mobilecore's injected classes ask for.
 */
package com.galvemex.mobileapps.userinterface.di

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
class CoroutineModule {
    @Provides
    @Named("IoDispatcher")
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Named("DefaultDispatcher")
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named("MainDispatcher")
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @Singleton
    @Named("IoCoroutineScope")
    fun provideIoCoroutineScope(@Named("IoDispatcher") dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @Provides
    @Singleton
    @Named("DefaultCoroutineScope")
    fun provideDefaultCoroutineScope(@Named("DefaultDispatcher") dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @Provides
    @Singleton
    @Named("MainCoroutineScope")
    fun provideMainCoroutineScope(@Named("MainDispatcher") dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    /** Kept apart from the default scope, so the device finder's work can be told apart from the rest. */
    @Provides
    @Singleton
    @Named("HDFinderScope")
    fun provideHDFinderScope(@Named("DefaultDispatcher") dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)
}
