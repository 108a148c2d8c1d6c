/*
 * Builds BackgroundServiceManagerImpl objects for Dagger's object graph from four dependency
 * providers that the factory keeps. The providers are only stored when the factory is built and
 * are first queried when get() runs. Each get() then takes a Context, a platform logger, an
 * application state provider and a pairing workflow manager at that moment and passes them to
 * newInstance, which calls the constructor. The create overloads are the usual way to build the
 * factory, and newInstance can be called directly when all four dependencies are already at hand.
 */
package com.galvemex.mobileapps.userinterface.background;

import android.content.Context;

import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BackgroundServiceManagerImpl_Factory implements Factory<BackgroundServiceManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<ApplicationStateProvider> applicationStateProvider;

  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  public BackgroundServiceManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider) {
    this.contextProvider = contextProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.applicationStateProvider = applicationStateProvider;
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
  }

  @Override
  public BackgroundServiceManagerImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order. If
    // one throws, the later ones are not called and no instance is made. Every call constructs a
    // new object; whether its dependencies are shared between calls is decided by the providers
    // passed in.
    return newInstance(contextProvider.get(), platformLoggerProvider.get(), applicationStateProvider.get(), pairingWorkflowManagerProvider.get());
  }

  public static BackgroundServiceManagerImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<ApplicationStateProvider> applicationStateProvider,
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the fields always
    // hold dagger.internal.Provider values, whichever overload the caller used.
    return new BackgroundServiceManagerImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(applicationStateProvider), Providers.asDaggerProvider(pairingWorkflowManagerProvider));
  }

  public static BackgroundServiceManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider) {
    return new BackgroundServiceManagerImpl_Factory(contextProvider, platformLoggerProvider, applicationStateProvider, pairingWorkflowManagerProvider);
  }

  public static BackgroundServiceManagerImpl newInstance(Context context,
      PlatformLogger platformLogger, ApplicationStateProvider applicationStateProvider,
      PairingWorkflowManager pairingWorkflowManager) {
    return new BackgroundServiceManagerImpl(context, platformLogger, applicationStateProvider, pairingWorkflowManager);
  }
}
