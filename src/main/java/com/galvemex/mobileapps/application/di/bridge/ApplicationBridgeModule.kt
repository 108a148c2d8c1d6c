/*
 * Supplies Dagger bindings for application-layer interfaces whose implementations come from
 * outside this graph; every @Provides method passes the bound interface's class object to
 * BridgeModuleMediator.resolveWithLog and returns the result. The module holds no state. Because
 * no method has a scope annotation, Dagger invokes the provider on each injection request, so
 * every request repeats the resolveWithLog call, and whether the same instance comes back depends
 * on the mediator. Resolution happens when the graph asks for a type, not when the module is
 * loaded.
 */
package com.galvemex.mobileapps.application.di.bridge

import com.galvemex.mobileapps.application.AdaptiveBandwidthService
import com.galvemex.mobileapps.application.AmbientBalanceService
import com.galvemex.mobileapps.application.AutoOnService
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.DoubleTapService
import com.galvemex.mobileapps.application.HDAlignmentService
import com.galvemex.mobileapps.application.HIUsageService
import com.galvemex.mobileapps.application.MicAttenuationService
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.SteeringOverrideService
import com.galvemex.mobileapps.application.TinnitusNoiserService
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator

import dagger.Module
import dagger.Provides

/**
 *  Bridged services resolved through [BridgeModuleMediator], required by the application layer
 */

@Module
object ApplicationBridgeModule {

    /**
     * Pattern for every method below: the return type is the Dagger binding key and the same class
     * is passed to the mediator, so when adding a binding the two must stay identical.
     */
    @Provides
    fun provideConnectionService(): ConnectionService =
        BridgeModuleMediator.resolveWithLog(ConnectionService::class.java)

    /**
     * The function name spells Hd while the bound type is HDAlignmentService; Dagger binds by
     * return type, so the method name does not affect injection.
     */
    @Provides
    fun provideHdAlignmentService(): HDAlignmentService =
        BridgeModuleMediator.resolveWithLog(HDAlignmentService::class.java)

    @Provides
    fun provideProgramService(): ProgramService =
        BridgeModuleMediator.resolveWithLog(ProgramService::class.java)

    /**
     * OptionalAppProgramService is a binding separate from ProgramService; a consumer of one does
     * not receive the other.
     */
    @Provides
    fun provideOptionalAppProgramService(): OptionalAppProgramService =
        BridgeModuleMediator.resolveWithLog(OptionalAppProgramService::class.java)

    @Provides
    fun provideAutoOnService(): AutoOnService =
        BridgeModuleMediator.resolveWithLog(AutoOnService::class.java)

    @Provides
    fun provideClarityService(): ClarityService =
        BridgeModuleMediator.resolveWithLog(ClarityService::class.java)

    @Provides
    fun provideComfortService(): ComfortService =
        BridgeModuleMediator.resolveWithLog(ComfortService::class.java)

    @Provides
    fun provideDirectionalityService(): DirectionalityService =
        BridgeModuleMediator.resolveWithLog(DirectionalityService::class.java)

    @Provides
    fun provideDoubleTapService(): DoubleTapService =
        BridgeModuleMediator.resolveWithLog(DoubleTapService::class.java)

    @Provides
    fun provideBatteryStateService(): BatteryStateService =
        BridgeModuleMediator.resolveWithLog(BatteryStateService::class.java)

    @Provides
    fun provideSteeringOverrideService(): SteeringOverrideService =
        BridgeModuleMediator.resolveWithLog(SteeringOverrideService::class.java)

    @Provides
    fun provideMicAttenuationService(): MicAttenuationService =
        BridgeModuleMediator.resolveWithLog(MicAttenuationService::class.java)

    @Provides
    fun provideAmbientBalanceService(): AmbientBalanceService =
        BridgeModuleMediator.resolveWithLog(AmbientBalanceService::class.java)

    /**
     * As with the others, each class that injects VolumeService triggers its own resolveWithLog
     * call when it is constructed.
     */
    @Provides
    fun provideVolumeService(): VolumeService =
        BridgeModuleMediator.resolveWithLog(VolumeService::class.java)

    @Provides
    fun provideTinnitusNoiserService(): TinnitusNoiserService =
        BridgeModuleMediator.resolveWithLog(TinnitusNoiserService::class.java)

    @Provides
    fun provideAdaptiveBandwidthService(): AdaptiveBandwidthService =
        BridgeModuleMediator.resolveWithLog(AdaptiveBandwidthService::class.java)

    /**
     * Bound under XDomainEqualizerService, the type consumers must request; the shorter function
     * name has no effect on the binding key.
     */
    @Provides
    fun provideEqualizerService(): XDomainEqualizerService =
        BridgeModuleMediator.resolveWithLog(XDomainEqualizerService::class.java)

    /**
     * This binds a factory rather than a service, so the DispatcherProviderFactory instance also
     * comes from the mediator instead of being constructed here.
     */
    @Provides
    fun provideDispatcherProviderFactory(): DispatcherProviderFactory =
        BridgeModuleMediator.resolveWithLog(DispatcherProviderFactory::class.java)

    @Provides
    fun provideWearingTimeService(): WearingTimeService =
        BridgeModuleMediator.resolveWithLog(WearingTimeService::class.java)

    @Provides
    fun provideHIUsageService(): HIUsageService =
        BridgeModuleMediator.resolveWithLog(HIUsageService::class.java)

    /**
     * The steps and activity-minutes persistence bindings come from the daoservice packages but
     * are resolved exactly like the device services above.
     */
    @Provides
    fun provideStepsPersistentService(): StepsPersistentService =
        BridgeModuleMediator.resolveWithLog(StepsPersistentService::class.java)

    @Provides
    fun provideActivityMinutesPersistentService(): ActivityMinutesPersistentService =
        BridgeModuleMediator.resolveWithLog(ActivityMinutesPersistentService::class.java)
}
