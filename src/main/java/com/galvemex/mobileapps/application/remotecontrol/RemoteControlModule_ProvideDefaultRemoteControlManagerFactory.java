/*
 * Dagger's factory for RemoteControlModule.provideDefaultRemoteControlManager, in generated form: the default
 * remotecontrol manager over the switching service manager of the real and demo service managers.
 */
package com.galvemex.mobileapps.application.remotecontrol;

import com.galvemex.mobileapps.application.services.ServiceManager;
import com.galvemex.mobileapps.application.services.SwitchingServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() pulls a fresh value from each of the three providers and passes them to the module's
 * provider method. The factory keeps no instance of its own, so whether the result is shared is
 * decided by the scope of the binding, not here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteControlModule_ProvideDefaultRemoteControlManagerFactory implements Factory<RemoteControlManager> {
  // Supplies the factory that builds switching managers; it is read again on every get().
  private final Provider<SwitchingServiceManager.Factory<RemoteControlProperties, RemoteControlActions>> switchingServiceManagerFactoryProvider;

  // Passed as the second argument of the module method, so it stands in the real slot; swapping it
  // with the demo provider would serve demo data in real mode.
  private final Provider<ServiceManager<RemoteControlProperties, RemoteControlActions>> realServiceManagerProvider;

  // Passed as the third argument, the demo slot of the module method.
  private final Provider<ServiceManager<RemoteControlProperties, RemoteControlActions>> demoServiceManagerProvider;

  public RemoteControlModule_ProvideDefaultRemoteControlManagerFactory(
      Provider<SwitchingServiceManager.Factory<RemoteControlProperties, RemoteControlActions>> switchingServiceManagerFactoryProvider,
      Provider<ServiceManager<RemoteControlProperties, RemoteControlActions>> realServiceManagerProvider,
      Provider<ServiceManager<RemoteControlProperties, RemoteControlActions>> demoServiceManagerProvider) {
    this.switchingServiceManagerFactoryProvider = switchingServiceManagerFactoryProvider;
    this.realServiceManagerProvider = realServiceManagerProvider;
    this.demoServiceManagerProvider = demoServiceManagerProvider;
  }

  // The three provider calls run left to right, factory first, then real, then demo, each time
  // get() is called.
  @Override
  public RemoteControlManager get() {
    return provideDefaultRemoteControlManager(switchingServiceManagerFactoryProvider.get(), realServiceManagerProvider.get(), demoServiceManagerProvider.get());
  }

  // Only stores the providers; none of them is called until get(), so building the graph does not
  // build any manager.
  public static RemoteControlModule_ProvideDefaultRemoteControlManagerFactory create(
      Provider<SwitchingServiceManager.Factory<RemoteControlProperties, RemoteControlActions>> switchingServiceManagerFactoryProvider,
      Provider<ServiceManager<RemoteControlProperties, RemoteControlActions>> realServiceManagerProvider,
      Provider<ServiceManager<RemoteControlProperties, RemoteControlActions>> demoServiceManagerProvider) {
    return new RemoteControlModule_ProvideDefaultRemoteControlManagerFactory(switchingServiceManagerFactoryProvider, realServiceManagerProvider, demoServiceManagerProvider);
  }

  // Lets callers that already hold the three values get the manager without providers, going
  // straight to the module singleton INSTANCE.
  public static RemoteControlManager provideDefaultRemoteControlManager(
      SwitchingServiceManager.Factory<RemoteControlProperties, RemoteControlActions> switchingServiceManagerFactory,
      ServiceManager<RemoteControlProperties, RemoteControlActions> realServiceManager,
      ServiceManager<RemoteControlProperties, RemoteControlActions> demoServiceManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches the graph.
    return Preconditions.checkNotNullFromProvides(RemoteControlModule.INSTANCE.provideDefaultRemoteControlManager(switchingServiceManagerFactory, realServiceManager, demoServiceManager));
  }
}
