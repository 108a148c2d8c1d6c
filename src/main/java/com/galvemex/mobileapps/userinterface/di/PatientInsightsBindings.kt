/*
 * Registers three PatientInsightsService bindings that are told apart by qualifier. The
 * unqualified default is backed by PatientInsightsServiceManager, and Real and Demo variants sit
 * under ServiceType. Any injection without a qualifier receives the manager, while the qualified
 * variants are reached only by asking for them explicitly.
 */
package com.galvemex.mobileapps.userinterface.di

import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsServiceImpl
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsServiceManager
import com.galvemex.mobileapps.userinterface.common.patient.demo.DemoPatientInsightsService

import dagger.Binds
import dagger.Module

@Module
abstract class PatientInsightsBindings {
    @Binds
    abstract fun bindDefaultPatientInsightsService(impl: PatientInsightsServiceManager): PatientInsightsService

    @Binds
    @ServiceType(type = ServiceTypeValue.Real)
    abstract fun bindRealPatientInsightsService(impl: PatientInsightsServiceImpl): PatientInsightsService

    @Binds
    @ServiceType(type = ServiceTypeValue.Demo)
    abstract fun bindDemoPatientInsightsService(impl: DemoPatientInsightsService): PatientInsightsService
}
