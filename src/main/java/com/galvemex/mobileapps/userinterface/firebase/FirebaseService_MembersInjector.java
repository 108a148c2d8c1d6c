/*
 * Sets the ForegroundNotificationSink field on an already created FirebaseService. The sink comes
 * from a provider that is resolved on every injectMembers call, not when this injector is built.
 * Both create overloads return an equivalent injector and differ only in whether the provider
 * first needs adapting with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.firebase;

import com.galvemex.mobileapps.userinterface.notification.ForegroundNotificationSink;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseService_MembersInjector implements MembersInjector<FirebaseService> {
  private final Provider<ForegroundNotificationSink> foregroundNotificationSinkProvider;

  public FirebaseService_MembersInjector(
      Provider<ForegroundNotificationSink> foregroundNotificationSinkProvider) {
    this.foregroundNotificationSinkProvider = foregroundNotificationSinkProvider;
  }

  public static MembersInjector<FirebaseService> create(
      Provider<ForegroundNotificationSink> foregroundNotificationSinkProvider) {
    return new FirebaseService_MembersInjector(foregroundNotificationSinkProvider);
  }

  public static MembersInjector<FirebaseService> create(
      javax.inject.Provider<ForegroundNotificationSink> foregroundNotificationSinkProvider) {
    return new FirebaseService_MembersInjector(Providers.asDaggerProvider(foregroundNotificationSinkProvider));
  }

  @Override
  public void injectMembers(FirebaseService instance) {
    injectForegroundNotificationSink(instance, foregroundNotificationSinkProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null sink would be stored as is. It needs
   * no injector instance and can be called on its own.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.firebase.FirebaseService.foregroundNotificationSink")
  public static void injectForegroundNotificationSink(FirebaseService instance,
      ForegroundNotificationSink foregroundNotificationSink) {
    instance.foregroundNotificationSink = foregroundNotificationSink;
  }
}
