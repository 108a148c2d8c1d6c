/*
 * Supplies SafetyPopUpDialogManager instances as a Dagger Factory. It keeps the four providers
 * given to a create overload or the constructor. Each get call reads one value from each provider
 * and builds the manager through newInstance.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * As a Factory, an instance can be used wherever a Dagger provider of SafetyPopUpDialogManager is
 * accepted.
 */
public final class SafetyPopUpDialogManager_Factory implements Factory<SafetyPopUpDialogManager> {
  /**
   * Providers are stored without null checks; a null one throws a NullPointerException only when
   * get is called.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public SafetyPopUpDialogManager_Factory(Provider<KeyValueStore> keyValueStoreProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  /**
   * Constructs a new manager on every call. This class caches nothing, so two calls give two
   * separate managers, each with whatever values the providers return at that moment.
   */
  @Override
  public SafetyPopUpDialogManager get() {
    return newInstance(keyValueStoreProvider.get(), translationManagerProvider.get(), appModeManagerProvider.get(), activityManagerProvider.get());
  }

  /**
   * Converts the javax.inject providers with Providers.asDaggerProvider, so both create overloads
   * reach the same constructor.
   */
  public static SafetyPopUpDialogManager_Factory create(
      javax.inject.Provider<KeyValueStore> keyValueStoreProvider,
      javax.inject.Provider<TranslationManager> translationManagerProvider,
      javax.inject.Provider<AppModeManager> appModeManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider) {
    return new SafetyPopUpDialogManager_Factory(Providers.asDaggerProvider(keyValueStoreProvider), Providers.asDaggerProvider(translationManagerProvider), Providers.asDaggerProvider(appModeManagerProvider), Providers.asDaggerProvider(activityManagerProvider));
  }

  public static SafetyPopUpDialogManager_Factory create(Provider<KeyValueStore> keyValueStoreProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new SafetyPopUpDialogManager_Factory(keyValueStoreProvider, translationManagerProvider, appModeManagerProvider, activityManagerProvider);
  }

  /**
   * Static, so a caller holding all four values can build a manager directly without going through
   * any provider.
   */
  public static SafetyPopUpDialogManager newInstance(KeyValueStore keyValueStore,
      TranslationManager translationManager, AppModeManager appModeManager,
      ActivityManager activityManager) {
    return new SafetyPopUpDialogManager(keyValueStore, translationManager, appModeManager, activityManager);
  }
}
