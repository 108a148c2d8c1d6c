/*
 * Supplies the UserAgent binding by handing a Context to OptimaModule.provideUserAgent through the
 * module's static INSTANCE, so only the Context provider is stored. get resolves the Context each
 * time, and the static helper rejects a null result with a NullPointerException.
 */
package com.galvemex.mobileapps.userinterface.di;

import android.content.Context;

import com.galvemex.mobileapps.userinterface.common.UserAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OptimaModule_ProvideUserAgentFactory implements Factory<UserAgent> {
  private final Provider<Context> contextProvider;

  public OptimaModule_ProvideUserAgentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgent get() {
    return provideUserAgent(contextProvider.get());
  }

  public static OptimaModule_ProvideUserAgentFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new OptimaModule_ProvideUserAgentFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static OptimaModule_ProvideUserAgentFactory create(Provider<Context> contextProvider) {
    return new OptimaModule_ProvideUserAgentFactory(contextProvider);
  }

  /**
   * Static, so a UserAgent can be obtained with just a Context and no factory instance.
   */
  public static UserAgent provideUserAgent(Context context) {
    return Preconditions.checkNotNullFromProvides(OptimaModule.INSTANCE.provideUserAgent(context));
  }
}
