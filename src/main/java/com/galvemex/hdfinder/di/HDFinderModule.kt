/*
 * Binds the device finder's own implementations. The repositories whose implementations live in
 * the app are bound by the app's modules.
 */
package com.galvemex.hdfinder.di

import com.galvemex.hdfinder.repository.LocationTrackingRepository
import com.galvemex.hdfinder.repository.LocationTrackingRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class HDFinderModule {
    @Binds
    @Singleton
    abstract fun bindLocationTrackingRepository(impl: LocationTrackingRepositoryImpl): LocationTrackingRepository
}
