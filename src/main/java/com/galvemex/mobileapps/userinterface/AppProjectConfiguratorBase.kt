/*
 * Registers the app's view models, managers, services and shared objects with the dependency
 * container, in two passes. configure adds the Context and Application instances and a long list
 * of classes, some keyed by an interface that callers resolve instead of the class. postConfigure
 * then resolves that registered Context and builds the objects that need it at once: default and
 * encrypted preferences, the step and activity-minute goal repositories, the asset manager and an
 * ActivityManager. The class and both overrides stay open, so a subclass can replace or extend
 * these registrations.
 */
package com.galvemex.mobileapps.userinterface

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager

import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences

import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.application.pairing.MobileSdkPairingManager
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentServiceImpl
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentServiceImpl
import com.galvemex.mobileapps.application.repositories.local.ActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.StepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.impl.PersistedActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.impl.PersistedStepGoalsRepository
import com.galvemex.mobileapps.application.repositories.room.provider.DaoProvider
import com.galvemex.mobileapps.application.util.ObservableBooleanState
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.patientinsights.utility.ThreadHelper as FxThreadHelper
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.userinterface.analytics.OptimaDatalakeManager
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfiguratorImpl
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogViewModel
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProviderImpl
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityViewModel
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelActivityBase
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsServiceImpl
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.common.patient.demo.DemoPatientInsightsService
import com.galvemex.mobileapps.userinterface.common.utility.ActivityWrapper
import com.galvemex.mobileapps.userinterface.common.utility.createEncryptedSharedPreferencesWithReset
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager as UtilityActivityManager
import com.galvemex.mobileapps.userinterface.demo.DemoBarViewModel
import com.galvemex.mobileapps.userinterface.impl.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsEmptyViewModel
import com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel as InsightsPrivacyPolicyViewModel
import com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel
import com.galvemex.mobileapps.userinterface.introduction.LocationFdaWarningViewModel
import com.galvemex.mobileapps.userinterface.introduction.OnboardingViewModel
import com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel
import com.galvemex.mobileapps.userinterface.onboardingworkflow.ScreenController
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingBluetoothInstructionsViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIncompatibleDeviceViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingInstructionsViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemFactory
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.HearingDevicesDialogProvider
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.batterystatedialog.BatteryStateViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.idledialog.IdleDialogViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap.HDAlignmentDoubleTapViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSubmittedViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.CustomizationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.ProgramCustomizationViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.presentation.TutorialViewModel
import com.galvemex.mobileapps.userinterface.settings.SettingsSpinnerViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyViewModel as SettingsPrivacyPolicyViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.demomode.DemoModeViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.AnalyticsResetConfirmationDialogViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModelFactory
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.DevicesItemViewModel
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModelFactory
import com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Class defining which registrations are used by the app project.
 */
open class AppProjectConfiguratorBase(private val context: Context, private val application: Application) : AbstractContainerConfigurator() {
    /**
     * Everything registered here is either a ready object or a class for the container to build
     * later; nothing is resolved here, so the order of entries inside this block does not hand
     * values from one entry to the next.
     */
    override fun configure(registrar: ContainerRegistrar) {
        registrar.run {
            // registerSingletonInstance hands over an object that already exists, while
            // registerSingleton and registerType hand over only a class. postConfigure resolves
            // Context by this exact key, so removing or re-keying this line breaks it.
            registerSingletonInstance(context, Context::class.java)
            registerSingletonInstance(application, Application::class.java)

            // The wrapper is created holding no activity, so anything that reads it from the
            // container can see a null activity.
            registerSingletonInstance(ActivityWrapper(activity = null), ActivityWrapper::class.java)

            // Project registrations
            registerSingleton(WebSecretConfiguratorImpl::class.java, WebSecretConfigurator::class.java)
            // The one-argument form keys a class by itself, so callers ask for TutorialViewModel
            // directly. In the two-argument form, as on the line above, the first class is built
            // and the second type is the key callers resolve.
            registerSingleton(TutorialViewModel::class.java)
            registerSingleton(SingleFragmentActivityViewModel::class.java)
            registerSingleton(SingleFragmentToolbarActivityViewModel::class.java)
            // These dialog view models use registerType rather than registerSingleton. How long an
            // instance lives under each call is decided by the container, so changing which call
            // an entry uses can change whether callers share one object.
            registerType(ErrorDialogViewModel::class.java)
            registerType(MessageBoxViewModel::class.java)
            registerSingleton(DemoBarViewModel::class.java)
            registerSingleton(OnboardingViewModel::class.java)
            registerSingleton(DataSharingViewModel::class.java)
            registerSingleton(PrivacyPolicyViewModel::class.java)
            registerSingleton(LocationFdaWarningViewModel::class.java)
            registerSingleton(PairingBluetoothInstructionsViewModel::class.java)
            registerSingleton(PairingDiscoveryHelpViewModel::class.java)
            registerSingleton(PairingIncompatibleDeviceViewModel::class.java)
            registerType(AdvancedControlEqualizerPresetListItemFactory::class.java)
            registerType(BatteryStateViewModel::class.java)
            registerType(IdleDialogViewModel::class.java)
            registerType(BatteryStateViewModel::class.java)
            registerType(IdleDialogViewModel::class.java)
            registerType(HDAlignmentDoubleTapViewModel::class.java)
            registerType(RemoteControlValueUpdateLogHelper::class.java)
            registerSingleton(SettingsSpinnerViewModel::class.java)
            registerSingleton(SettingsPrivacyPolicyViewModel::class.java)
            registerSingleton(AboutViewModel::class.java)
            registerSingleton(MetricItemViewModelFactory::class.java)
            registerSingleton(MetricsViewModel::class.java)
            registerSingleton(InsightsViewModel::class.java)
            registerSingleton(FxThreadHelper::class.java)
            registerSingleton(FileSystemViewModel::class.java)
            registerSingleton(DeveloperAnalyticsViewModel::class.java)
            registerSingleton(AnalyticsResetConfirmationDialogViewModel::class.java)
            registerSingleton(DevicesItemViewModel::class.java)
            registerType(VideosViewModel::class.java)
            registerSingleton(VideoListItemViewModelFactory::class.java)
            registerSingleton(PairingInstructionsViewModel::class.java)
            registerSingleton(TranslationManager::class.java)
            registerType(InsightsEmptyViewModel::class.java)
            registerSingleton(InsightsPrivacyPolicyViewModel::class.java)

            // Steps
            registerSingleton(StepsPersistentServiceImpl::class.java, StepsPersistentService::class.java)

            // Activity minutes
            registerSingleton(ActivityMinutesPersistentServiceImpl::class.java, ActivityMinutesPersistentService::class.java)

            // Coroutine scope provider
            registerType(CoroutineScopeProviderImpl::class.java, CoroutineScopeProvider::class.java)

            // AppMode
            registerSingleton(AppModeManager::class.java)

            // Appearance selection manager
            registerSingleton(AppearanceManager::class.java)

            // Appearance selection view model
            registerType(AppearanceViewModel::class.java)

            // Audio editing
            registerType(ProgramCustomizationViewModel::class.java)

            // WorkflowEngine (the paired devices at start from the SDK)
            registerSingleton(MobileSdkPairingManager::class.java)
            registerSingleton(WorkflowService::class.java)

            // Onboarding/intro
            registerSingleton(IntroductionWorkflowManager::class.java)
            registerSingleton(BluetoothAdapterWorkflowManager::class.java)
            // ScreenController is resolved only through WorkflowScreenControllable. Asking the
            // container for ScreenController by its own class does not match this key.
            registerSingleton(ScreenController::class.java, WorkflowScreenControllable::class.java)
            registerSingleton(WelcomeWorkflowManager::class.java)

            // AppMode selection
            registerSingleton(AppModeWorkflowManager::class.java)
            registerType(DemoModeViewModel::class.java)
            registerSingleton(CustomizationManager::class.java)

            // Onboarding + RatingSubmittedViewModel
            registerSingleton(RatingSubmittedViewModel::class.java)
            registerSingleton(OnboardingNavigationViewModel::class.java)

            // Rating
            registerSingleton(AppRatingManager::class.java)
            registerType(PlayStoreRatingViewModel::class.java)

            // Common base VM
            registerType(ViewModelActivityBase::class.java)

            // The nested Factory class is registered, not ObservableBooleanState itself, so
            // callers resolve the factory and create states through it.
            registerSingleton(ObservableBooleanState.Factory::class.java)

            // N3Insights
            registerType(PatientInsightsServiceImpl::class.java)
            // The demo service and PatientInsightsServiceImpl are each keyed by their own class,
            // so a caller names the one it wants rather than resolving a shared interface.
            registerType(DemoPatientInsightsService::class.java)
            registerSingleton(PatientInsightsConfigManager::class.java)
            // One Moshi is built here and registered as an instance, so every consumer gets this
            // same configured object. KotlinJsonAdapterFactory lets it build adapters for Kotlin
            // classes by reflection, using their constructor parameters, defaults and nullability.
            registerSingletonInstance(
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build(),
                Moshi::class.java,
            )
            registerSingleton(InsightFeaturesLocalStore::class.java)
            registerSingleton(HearingDevicesDialogProvider::class.java)
        }
    }

    /**
     * This runs with a resolver as well as a registrar, so it can build objects that depend on
     * something already registered. Here that is the Context from configure.
     */
    override fun postConfigure(containerResolver: ContainerResolver, containerRegistrar: ContainerRegistrar) {
        // resolve returns a nullable result, so context stays nullable until the non-null
        // assertion below.
        val context = containerResolver.resolve(Context::class.java)
        // The default preferences are keyed by SharedPreferences. A caller asking for
        // SharedPreferences gets this file, not the encrypted one, which has its own key.
        containerRegistrar.registerSingletonInstance(PreferenceManager.getDefaultSharedPreferences(context!!), SharedPreferences::class.java)
        // The !! above throws NullPointerException if no Context was resolved, before any
        // registration. Because context is a local val, Kotlin then treats it as non-null, which
        // is why the later lines use it without another assertion.
        containerRegistrar.registerSingletonInstance(PersistedStepGoalsRepository(DaoProvider.provideStepsDAO(context)), StepGoalsRepository::class.java)
        // Both goal repositories are built right away from DAOs taken from the Context and are
        // registered under their interfaces, so callers never name the Persisted implementations.
        containerRegistrar.registerSingletonInstance(PersistedActivityMinutesGoalsRepository(DaoProvider.provideActivityMinutesDao(context)), ActivityMinutesGoalsRepository::class.java)

        // The encrypted preferences are registered under the EncryptedSharedPreferences class
        // itself. A caller must ask for that class, because asking for SharedPreferences returns
        // the default file above.
        containerRegistrar.registerSingletonInstance(createEncryptedSharedPreferencesWithReset(context, "secret_shared_prefs", "Un1tr0nMkEy"), EncryptedSharedPreferences::class.java)

        // Unlike the other entries in this method, this one is a class, not a built object. It is
        // keyed by DatalakeLogHandler, so callers resolve the handler interface.
        containerRegistrar.registerSingleton(OptimaDatalakeManager::class.java, DatalakeLogHandler::class.java)

        // MobileAssets
        containerRegistrar.registerSingletonInstance(context.assets, AssetManager::class.java)

        // Activity helpers
        val activityManager = ActivityManager(containerResolver)
        // One ActivityManager is built with the resolver and stored under two keys. Callers of
        // UtilityActivityManager and of ActivityProvider therefore share the same object and any
        // state it keeps. It is built here rather than in configure because it takes the
        // ContainerResolver, which configure does not receive.
        containerRegistrar.registerSingletonInstance(activityManager, UtilityActivityManager::class.java)
        containerRegistrar.registerSingletonInstance(activityManager, ActivityProvider::class.java)
    }
}
