/*
 * Bridges three patient-insights services from the mediator into Dagger. Only RatingsStore is
 * scoped: Dagger calls resolveWithLog for it once per component and caches the result. The rating
 * service and mapper are resolved again on every injection.
 */
package com.galvemex.mobileapps.userinterface.di.bridge

import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PatientInsightsBridgeModule {

    @Provides
    fun providePatientRatingService(): PatientRatingService =
        BridgeModuleMediator.resolveWithLog(PatientRatingService::class.java)

    @Provides
    @Singleton
    fun provideRatingsStore(): RatingsStore =
        BridgeModuleMediator.resolveWithLog(RatingsStore::class.java)

    @Provides
    fun providesSituationProblemTypeMapper(): SituationProblemTypeMapper =
        BridgeModuleMediator.resolveWithLog(SituationProblemTypeMapper::class.java)

}
