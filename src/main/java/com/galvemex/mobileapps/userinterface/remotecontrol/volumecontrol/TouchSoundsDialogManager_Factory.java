/*
 * Supplies TouchSoundsDialogManager objects built from four dependencies: a TranslationManager, an
 * ActivityManager, a KeyValueStore and an Android Context. The constructor stores the four
 * providers, and get resolves all of them on each call before passing the values to newInstance.
 * newInstance is the single place where the manager's constructor is invoked. Because this class
 * implements Factory, it can itself be handed on wherever a TouchSoundsDialogManager provider is
 * expected.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol;

import android.content.Context;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TouchSoundsDialogManager_Factory implements Factory<TouchSoundsDialogManager> {
  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<Context> contextProvider;

  public TouchSoundsDialogManager_Factory(Provider<TranslationManager> translationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<Context> contextProvider) {
    this.translationManagerProvider = translationManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TouchSoundsDialogManager get() {
    // Providers are resolved left to right in constructor-parameter order. If any of them throws,
    // no manager is created.
    return newInstance(translationManagerProvider.get(), activityManagerProvider.get(), keyValueStoreProvider.get(), contextProvider.get());
  }

  public static TouchSoundsDialogManager_Factory create(
      javax.inject.Provider<TranslationManager> translationManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<KeyValueStore> keyValueStoreProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is wrapped, so the stored fields have one type whichever create
    // overload was used.
    return new TouchSoundsDialogManager_Factory(Providers.asDaggerProvider(translationManagerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(keyValueStoreProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static TouchSoundsDialogManager_Factory create(
      Provider<TranslationManager> translationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<Context> contextProvider) {
    return new TouchSoundsDialogManager_Factory(translationManagerProvider, activityManagerProvider, keyValueStoreProvider, contextProvider);
  }

  public static TouchSoundsDialogManager newInstance(TranslationManager translationManager,
      ActivityManager activityManager, KeyValueStore keyValueStore, Context context) {
    // Argument order follows the TouchSoundsDialogManager constructor. A new constructor parameter
    // must also be added here, in get, in the fields and in both create overloads.
    return new TouchSoundsDialogManager(translationManager, activityManager, keyValueStore, context);
  }
}
