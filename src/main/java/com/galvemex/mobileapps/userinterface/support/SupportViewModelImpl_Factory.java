/*
 * Supplies SupportViewModelImpl instances to Dagger by gathering ten collaborators, ranging from
 * activity and screen navigation through API calls, web configuration, resources and coach
 * messages to the support button config and web utilities. The constructor only stores the ten
 * providers, so nothing is resolved until get runs. get then asks every provider once and hands
 * the results to newInstance, which forwards them by position to the SupportViewModelImpl
 * constructor. A new view model is built on every get call, while sharing of the underlying
 * services depends on the providers passed to create.
 */
package com.galvemex.mobileapps.userinterface.support;

import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService;
import com.galvemex.mobileapps.userinterface.common.ResourceManager;
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils;
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.ScreenNavigationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SupportViewModelImpl_Factory implements Factory<SupportViewModelImpl> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<ScreenNavigationService> screenNavigationServiceProvider;

  private final Provider<DeviceDescriptorService> deviceDescriptorServiceProvider;

  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CoachMessagesService> coachMessagesServiceProvider;

  /**
   * This field is typed as SupportButtonConfig rather than SupportButtonConfigImpl. The view model
   * therefore receives whatever the graph binds for that type, not an object built directly by the
   * factory in this package.
   */
  private final Provider<SupportButtonConfig> supportButtonConfigProvider;

  private final Provider<WebUtils> webUtilsProvider;

  public SupportViewModelImpl_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ScreenNavigationService> screenNavigationServiceProvider,
      Provider<DeviceDescriptorService> deviceDescriptorServiceProvider,
      Provider<APICallManager> apiCallManagerProvider,
      Provider<WebConfigurator> webConfiguratorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<SupportButtonConfig> supportButtonConfigProvider,
      Provider<WebUtils> webUtilsProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.screenNavigationServiceProvider = screenNavigationServiceProvider;
    this.deviceDescriptorServiceProvider = deviceDescriptorServiceProvider;
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.coachMessagesServiceProvider = coachMessagesServiceProvider;
    this.supportButtonConfigProvider = supportButtonConfigProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public SupportViewModelImpl get() {
    // Java evaluates these arguments left to right, so the providers are consulted in declaration
    // order, from activityManagerProvider to webUtilsProvider. If a provider throws, the build
    // stops before later providers are touched and before any view model exists.
    return newInstance(
        activityManagerProvider.get(),
        platformLoggerProvider.get(),
        screenNavigationServiceProvider.get(),
        deviceDescriptorServiceProvider.get(),
        apiCallManagerProvider.get(),
        webConfiguratorProvider.get(),
        resourceManagerProvider.get(),
        coachMessagesServiceProvider.get(),
        supportButtonConfigProvider.get(),
        webUtilsProvider.get());
  }

  public static SupportViewModelImpl_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<ScreenNavigationService> screenNavigationServiceProvider,
      javax.inject.Provider<DeviceDescriptorService> deviceDescriptorServiceProvider,
      javax.inject.Provider<APICallManager> apiCallManagerProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CoachMessagesService> coachMessagesServiceProvider,
      javax.inject.Provider<SupportButtonConfig> supportButtonConfigProvider,
      javax.inject.Provider<WebUtils> webUtilsProvider) {
    // Each of the ten standard javax.inject providers is adapted to Dagger's Provider type in the
    // same position as its parameter. The resulting factory behaves like one made through the
    // Dagger-typed overload.
    return new SupportViewModelImpl_Factory(
        Providers.asDaggerProvider(activityManagerProvider),
        Providers.asDaggerProvider(platformLoggerProvider),
        Providers.asDaggerProvider(screenNavigationServiceProvider),
        Providers.asDaggerProvider(deviceDescriptorServiceProvider),
        Providers.asDaggerProvider(apiCallManagerProvider),
        Providers.asDaggerProvider(webConfiguratorProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(coachMessagesServiceProvider),
        Providers.asDaggerProvider(supportButtonConfigProvider),
        Providers.asDaggerProvider(webUtilsProvider));
  }

  public static SupportViewModelImpl_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ScreenNavigationService> screenNavigationServiceProvider,
      Provider<DeviceDescriptorService> deviceDescriptorServiceProvider,
      Provider<APICallManager> apiCallManagerProvider,
      Provider<WebConfigurator> webConfiguratorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<SupportButtonConfig> supportButtonConfigProvider,
      Provider<WebUtils> webUtilsProvider) {
    // The Dagger-typed overload stores the providers unchanged, with no wrapping and no null
    // checks.
    return new SupportViewModelImpl_Factory(
        activityManagerProvider,
        platformLoggerProvider,
        screenNavigationServiceProvider,
        deviceDescriptorServiceProvider,
        apiCallManagerProvider,
        webConfiguratorProvider,
        resourceManagerProvider,
        coachMessagesServiceProvider,
        supportButtonConfigProvider,
        webUtilsProvider);
  }

  /**
   * newInstance is static, so code that already holds the ten services can build a view model
   * without going through any providers.
   */
  public static SupportViewModelImpl newInstance(ActivityManager activityManager,
      PlatformLogger platformLogger, ScreenNavigationService screenNavigationService,
      DeviceDescriptorService deviceDescriptorService, APICallManager apiCallManager,
      WebConfigurator webConfigurator, ResourceManager resourceManager,
      CoachMessagesService coachMessagesService, SupportButtonConfig supportButtonConfig,
      WebUtils webUtils) {
    // All ten parameter types differ. Reordering the SupportViewModelImpl constructor's parameters
    // would therefore break compilation here instead of passing a service into the wrong slot.
    return new SupportViewModelImpl(activityManager, platformLogger, screenNavigationService, deviceDescriptorService, apiCallManager, webConfigurator, resourceManager, coachMessagesService, supportButtonConfig, webUtils);
  }
}
