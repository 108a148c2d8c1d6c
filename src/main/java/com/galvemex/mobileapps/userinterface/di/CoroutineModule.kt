/*
 * Supplies the app-wide coroutine dispatchers and scopes. Each scope is built once per component on
 * a SupervisorJob, so one failing child does not cancel its siblings, and runs on the dispatcher
 * given beside it. The injection sites ask for a dispatcher or a scope without a qualifier where
 * they mean the IO dispatcher and the device finder's scope, so those two are bound unqualified;
 * the others are told apart by @Named qualifiers.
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
    fun provideIoCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope =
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

    /** The device finder's own scope, kept apart from the default one. */
    @Provides
    @Singleton
    fun provideHDFinderScope(@Named("DefaultDispatcher") dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)
}
