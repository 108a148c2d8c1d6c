/*
 * Builds TapControlAdjustmentViewModel instances by combining five injected dependencies with two
 * values the caller supplies at call time, an adjustment type and a Side. It does not implement
 * Dagger's Factory, and its get takes arguments, so it cannot be used as a plain zero-argument
 * provider. The caller must supply the type and side on every request. The create overloads accept
 * Dagger or javax.inject providers, wrapping the latter with Providers.asDaggerProvider.
 * newInstance is static and performs the constructor call for get and for any direct caller.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.application.pairing.PairingManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider.TapAdjustmentProvider;
import com.galvemex.mobilesdk.common.Side;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TapControlAdjustmentViewModel_Factory {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  /**
   * Unlike the other fields, this name lacks a Provider suffix, yet it holds a provider of
   * TapAdjustmentProvider that is resolved only inside get.
   */
  private final Provider<TapAdjustmentProvider> tapAdjustmentProvider;

  public TapControlAdjustmentViewModel_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<TapAdjustmentProvider> tapAdjustmentProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.tapAdjustmentProvider = tapAdjustmentProvider;
  }

  /**
   * Each call resolves the five providers again and appends the two runtime arguments last. For
   * example, calls made for each Side with the same adjustment type yield two separate view models
   * that may share the same injected services, depending on binding scope.
   */
  public TapControlAdjustmentViewModel get(TapControlAdjustmentType viewModelConfiguration,
      Side side) {
    return newInstance(configurationManagerProvider.get(), pairingManagerProvider.get(), activityManagerProvider.get(), connectionServiceProvider.get(), tapAdjustmentProvider.get(), viewModelConfiguration, side);
  }

  public static TapControlAdjustmentViewModel_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<TapAdjustmentProvider> tapAdjustmentProvider) {
    // Only the five injected dependencies go through providers. The two per-call values never pass
    // through this factory's state.
    return new TapControlAdjustmentViewModel_Factory(Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(pairingManagerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(tapAdjustmentProvider));
  }

  public static TapControlAdjustmentViewModel_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<TapAdjustmentProvider> tapAdjustmentProvider) {
    return new TapControlAdjustmentViewModel_Factory(configurationManagerProvider, pairingManagerProvider, activityManagerProvider, connectionServiceProvider, tapAdjustmentProvider);
  }

  public static TapControlAdjustmentViewModel newInstance(ConfigurationManager configurationManager,
      PairingManager pairingManager, ActivityManager activityManager,
      ConnectionService connectionService, TapAdjustmentProvider tapAdjustmentProvider,
      TapControlAdjustmentType viewModelConfiguration, Side side) {
    // Positional order matters: the injected services come first, then viewModelConfiguration,
    // then side, matching the constructor's parameter list.
    return new TapControlAdjustmentViewModel(configurationManager, pairingManager, activityManager, connectionService, tapAdjustmentProvider, viewModelConfiguration, side);
  }
}
