/*
 * Maps interfaces to their implementation classes, so consumers inject the interface and Dagger
 * builds the concrete class through that class's own injectable constructor. Every method is
 * abstract and never runs; Dagger reads the signatures at compile time. Bindings marked @Singleton
 * give one shared instance per component. The others give a new instance per injection, unless the
 * implementation class carries its own scope. Three ActivateInsightsUseCase bindings can coexist
 * only because two of them carry distinct ServiceType qualifiers, which makes three separate keys.
 */
package com.galvemex.mobileapps.userinterface.di

import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.repository.AddressRepository
import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.hdfinder.repository.PairedHiGroupRepository
import com.galvemex.hdfinder.repository.RemoteControlDeviceStatesRepository
import com.galvemex.hdfinder.repository.RssiRepository
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfiguratorImpl
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManagerImpl
import com.galvemex.mobileapps.userinterface.common.patient.GetHearingSystemIdUseCase
import com.galvemex.mobileapps.userinterface.common.patient.GetHearingSystemIdUseCaseImpl
import com.galvemex.mobileapps.userinterface.common.patient.GetSessionGroupIdUseCase
import com.galvemex.mobileapps.userinterface.common.patient.GetSessionGroupIdUseCaseImpl
import com.galvemex.mobileapps.userinterface.common.utility.NotificationCanceller
import com.galvemex.mobileapps.userinterface.common.utility.NotificationCancellerImpl
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.features.FilterHDFeaturesImpl
import com.galvemex.mobileapps.userinterface.hdfinder.HDFinderManagerImpl
import com.galvemex.mobileapps.userinterface.hdfinder.repository.AddressRepositoryImpl
import com.galvemex.mobileapps.userinterface.hdfinder.repository.HiLocationInfoRepositoryImpl
import com.galvemex.mobileapps.userinterface.hdfinder.repository.MonitoringRepository
import com.galvemex.mobileapps.userinterface.hdfinder.repository.PairingRepository
import com.galvemex.mobileapps.userinterface.hdfinder.repository.RemoteControlDeviceStatesRepositoryImpl
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCaseImpl
import com.galvemex.mobileapps.userinterface.insightsactivation.DemoActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusCheckerImpl
import com.galvemex.mobileapps.userinterface.insightsactivation.SwitchingActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.navigation.NavControllerSource
import com.galvemex.mobileapps.userinterface.navigation.NavControllerSourceImpl
import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationDistributor
import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSink
import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSource
import com.galvemex.mobileapps.userinterface.settings.appsettings.PostUnpairWorkerImpl
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.PostUnpairWorker
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedStateImpl
import com.galvemex.mobileapps.userinterface.support.SupportViewModel
import com.galvemex.mobileapps.userinterface.support.SupportViewModelImpl
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class OptimaModuleBindings {

    /**
     * One implementation backs both the sink and source interfaces. Neither binding is scoped
     * here, so writers to the sink and readers of the source share one object only if
     * ForegroundNotificationDistributor is scoped in its own declaration.
     */
    @Binds
    abstract fun bindForegroundNotificationSink(
        impl: ForegroundNotificationDistributor
    ): ForegroundNotificationSink

    @Binds
    abstract fun bindForegroundNotificationSource(
        impl: ForegroundNotificationDistributor
    ): ForegroundNotificationSource

    /**
     * Scoped, so every consumer in the component sees the same manager and any state it keeps.
     */
    @Binds
    @Singleton
    abstract fun bindBackgroundServiceManager(impl: BackgroundServiceManagerImpl): BackgroundServiceManager

    @Binds
    abstract fun bindPostUnpairWorker(impl: PostUnpairWorkerImpl): PostUnpairWorker

    @Binds
    abstract fun bindNavControllerSource(impl: NavControllerSourceImpl): NavControllerSource

    @Binds
    abstract fun bindInsightStatusChecker(impl: InsightsStatusCheckerImpl): InsightsStatusChecker

    @Binds
    abstract fun bindSupportViewModel(impl: SupportViewModelImpl): SupportViewModel

    @Binds
    abstract fun bindWebSecretConfigurator(impl: WebSecretConfiguratorImpl): WebSecretConfigurator

    @Binds
    abstract fun bindNotificationCanceller(impl: NotificationCancellerImpl): NotificationCanceller

    @Binds
    abstract fun bindFilterHDFeatures(impl: FilterHDFeaturesImpl): FilterHDFeatures

    @Binds
    @Singleton
    abstract fun bindOnboardingWorkflowManager(
        impl: OnboardingWorkflowManager
    ): OnboardingWorkflowManagerBase

    @Binds
    abstract fun bindGetHearingSystemIdUseCase(
        impl: GetHearingSystemIdUseCaseImpl
    ): GetHearingSystemIdUseCase

    @Binds
    abstract fun bindGetSessionGroupIdUseCase(
        impl: GetSessionGroupIdUseCaseImpl
    ): GetSessionGroupIdUseCase

    /**
     * Both location-related repositories are singletons, so any state they keep is shared by all
     * injectors for the life of the component.
     */
    @Binds
    @Singleton
    abstract fun bindsHiLocationInfoRepository(impl: HiLocationInfoRepositoryImpl): HiLocationInfoRepository

    @Binds
    @Singleton
    abstract fun bindAddressRepository(impl: AddressRepositoryImpl): AddressRepository

    /**
     * Unlike its neighbours, this RSSI binding is unscoped, so each injection site gets its own
     * MonitoringRepository unless that class is scoped itself.
     */
    @Binds
    abstract fun bindRssiRepository(impl: MonitoringRepository): RssiRepository

    @Binds
    abstract fun bindPairedHiGroupRepository(impl: PairingRepository): PairedHiGroupRepository

    @Binds
    abstract fun bindRemoteControlDeviceStatesRepository(impl: RemoteControlDeviceStatesRepositoryImpl): RemoteControlDeviceStatesRepository

    @Binds
    @Singleton
    abstract fun bindHDFinderManager(impl: HDFinderManagerImpl): HDFinderManager

    @Binds
    @Singleton
    abstract fun bindStayConnectedState(impl: StayConnectedStateImpl): StayConnectedState

    /**
     * The unqualified ActivateInsightsUseCase key resolves to SwitchingActivateInsightsUseCase.
     * Consumers that need a specific variant must request it with the matching ServiceType
     * qualifier below. A second unqualified binding of this type would fail the Dagger build as a
     * duplicate.
     */
    @Binds
    abstract fun bindActivateInsightsUseCase(
        impl: SwitchingActivateInsightsUseCase
    ): ActivateInsightsUseCase

    @Binds
    @ServiceType(type = ServiceTypeValue.Real)
    abstract fun bindRealActivateInsightsUseCase(
        impl: ActivateInsightsUseCaseImpl
    ): ActivateInsightsUseCase

    @Binds
    @ServiceType(type = ServiceTypeValue.Demo)
    abstract fun bindDemoActivateInsightsUseCase(
        impl: DemoActivateInsightsUseCase
    ): ActivateInsightsUseCase
}
