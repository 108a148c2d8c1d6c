/*
 * Dagger's implementation of MobileSdkConfigurationService.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to MobileSdkConfigurationService_Factory.
 */
package com.galvemex.mobileapps.application.configuration;

import com.galvemex.mobilesdk.services.configuration.ConfigurationService;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the assisted factory interface to a delegate that holds the injected values: each create
 * call passes the caller's ConfigurationService to the delegate. Both static methods wrap one new
 * instance in an InstanceFactory, so every request for the factory gets that same object.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileSdkConfigurationService_Factory_Impl implements MobileSdkConfigurationService.Factory {
  // This is the only state, and every create call goes through it, so one delegate serves every
  // service this factory builds.
  private final MobileSdkConfigurationService_Factory delegateFactory;

  MobileSdkConfigurationService_Factory_Impl(MobileSdkConfigurationService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MobileSdkConfigurationService create(ConfigurationService configurationService) {
    return delegateFactory.get(configurationService);
  }

  // This returns the javax.inject Provider type, while createFactoryProvider returns
  // dagger.internal.Provider. Both return the same instance on every get.
  public static javax.inject.Provider<MobileSdkConfigurationService.Factory> create(MobileSdkConfigurationService_Factory delegateFactory) {
    return InstanceFactory.create(new MobileSdkConfigurationService_Factory_Impl(delegateFactory));
  }

  public static Provider<MobileSdkConfigurationService.Factory> createFactoryProvider(MobileSdkConfigurationService_Factory delegateFactory) {
    return InstanceFactory.create(new MobileSdkConfigurationService_Factory_Impl(delegateFactory));
  }
}
