/*
 * Gives WorkManager the app's configuration: every WorkerFactory bound into the set below is
 * registered with DelegatedBackgroundWorkerFactory, which tries them in turn for each worker class
 * name. The configuration is provided from the companion, so the module needs no instance.
 */
package com.galvemex.mobileapps.userinterface.di

import androidx.work.Configuration
import androidx.work.WorkerFactory

import com.galvemex.mobileapps.userinterface.background.workers.factory.BackgroundWorkerFactory
import com.galvemex.mobileapps.userinterface.background.workers.factory.DelegatedBackgroundWorkerFactory
import com.galvemex.mobileapps.userinterface.emonitoring.platform.EMonitoringWorkerFactory

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
abstract class WorkerModule {
    @Binds
    @IntoSet
    abstract fun bindBackgroundWorkerFactory(impl: BackgroundWorkerFactory): WorkerFactory

    @Binds
    @IntoSet
    abstract fun bindEMonitoringWorkerFactory(impl: EMonitoringWorkerFactory): WorkerFactory

    companion object {
        @Provides
        fun provideWorkManagerConfiguration(
            delegatedBackgroundWorkerFactory: DelegatedBackgroundWorkerFactory
        ): Configuration = Configuration.Builder().setWorkerFactory(delegatedBackgroundWorkerFactory).build()
    }
}
