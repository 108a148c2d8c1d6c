/*
 * Makes objects held by another dependency container available to this Dagger graph. Every
 * provider passes the requested class object to BridgeModuleMediator.resolveWithLog and returns
 * what it yields, so each binding here depends on what the mediator holds for that type. As a
 * Kotlin object module, it needs no module instance for its providers. No provider here is scoped,
 * so Dagger calls resolveWithLog again for every injection; whether callers share one instance is
 * decided by the mediator, not here.
 */
package com.galvemex.mobileapps.userinterface.di.bridge

import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.application.util.ObservableBooleanState
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.EmulationDatasetService
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.HearingDevicesDialogProvider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.CustomizationManager
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager

import dagger.Module
import dagger.Provides

@Module
object OptimaUserInterfaceBridgeModule {
    /**
     * Only the class literal is handed to the mediator, and each provider here keeps that literal
     * identical to its declared return type.
     */
    @Provides
    fun provideAppModeManager(): AppModeManager =
        BridgeModuleMediator.resolveWithLog(AppModeManager::class.java)

    @Provides
    fun provideAppModeWorkflowManager(): AppModeWorkflowManager =
        BridgeModuleMediator.resolveWithLog(AppModeWorkflowManager::class.java)

    @Provides
    fun providesObservableBooleanStateFactory(): ObservableBooleanState.Factory =
        BridgeModuleMediator.resolveWithLog(ObservableBooleanState.Factory::class.java)

    /**
     * Bound under the interface type, so consumers depend only on WorkflowScreenControllable and
     * never on the class the mediator supplies.
     */
    @Provides
    fun providesScreenControllable(): WorkflowScreenControllable =
        BridgeModuleMediator.resolveWithLog(WorkflowScreenControllable::class.java)

    @Provides
    fun providesWorkflowService(): WorkflowService =
        BridgeModuleMediator.resolveWithLog(WorkflowService::class.java)

    @Provides
    fun providesIntroductionWorkflowManager(): IntroductionWorkflowManager =
        BridgeModuleMediator.resolveWithLog(IntroductionWorkflowManager::class.java)

    @Provides
    fun providesBluetoothAdapterWorkflowManager(): BluetoothAdapterWorkflowManager =
        BridgeModuleMediator.resolveWithLog(BluetoothAdapterWorkflowManager::class.java)

    @Provides
    fun providesWelcomeWorkflowManager(): WelcomeWorkflowManager =
        BridgeModuleMediator.resolveWithLog(WelcomeWorkflowManager::class.java)

    @Provides
    fun providesEmulationDatasetService(): EmulationDatasetService =
        BridgeModuleMediator.resolveWithLog(EmulationDatasetService::class.java)

    @Provides
    fun providesDeviceDescriptorService(): DeviceDescriptorService =
        BridgeModuleMediator.resolveWithLog(DeviceDescriptorService::class.java)

    @Provides
    fun providesInsightFeaturesLocalStore(): InsightFeaturesLocalStore =
        BridgeModuleMediator.resolveWithLog(InsightFeaturesLocalStore::class.java)

    @Provides
    fun provideHearingDevicesDialogProvider(): HearingDevicesDialogProvider =
        BridgeModuleMediator.resolveWithLog(HearingDevicesDialogProvider::class.java)

    /**
     * The Dagger key is the return type RemoteControlValueUpdateLogHelper; the generic function
     * name provideLogHelper plays no part in injection.
     */
    @Provides
    fun provideLogHelper(): RemoteControlValueUpdateLogHelper =
        BridgeModuleMediator.resolveWithLog(RemoteControlValueUpdateLogHelper::class.java)

    @Provides
    fun provideAppearanceManager(): AppearanceManager =
        BridgeModuleMediator.resolveWithLog(AppearanceManager::class.java)

    @Provides
    fun provideAppRatingManager(): AppRatingManager =
        BridgeModuleMediator.resolveWithLog(AppRatingManager::class.java)

    @Provides
    fun provideCustomizationManager(): CustomizationManager =
        BridgeModuleMediator.resolveWithLog(CustomizationManager::class.java)

    /**
     * This WebConfigurator belongs to the patientinsights package. It is a different type from
     * WebSecretConfigurator, which OptimaModuleBindings binds locally to
     * WebSecretConfiguratorImpl.
     */
    @Provides
    fun provideWebConfigurator(): WebConfigurator =
        BridgeModuleMediator.resolveWithLog(WebConfigurator::class.java)

    /**
     * The function name says scope, but the bound type is CoroutineScopeProvider, so consumers
     * inject the provider.
     */
    @Provides
    fun provideCoroutineScope(): CoroutineScopeProvider =
        BridgeModuleMediator.resolveWithLog(CoroutineScopeProvider::class.java)

    /**
     * Bridges the LocationServicesManager abstraction, a separate type from the raw
     * LocationManager that ApplicationModule supplies; both can be injected side by side.
     */
    @Provides
    fun providesLocationServiceManager(): LocationServicesManager =
        BridgeModuleMediator.resolveWithLog(LocationServicesManager::class.java)

    @Provides
    fun provideDatalakeLogHandler(): DatalakeLogHandler =
        BridgeModuleMediator.resolveWithLog(DatalakeLogHandler::class.java)
}
