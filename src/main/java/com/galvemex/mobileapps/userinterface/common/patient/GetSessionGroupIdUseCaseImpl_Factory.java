/*
 * Supplies GetSessionGroupIdUseCaseImpl objects, each constructed around a RemoteControlManager
 * fetched from the stored provider. get() and newInstance share one construction path. Both create
 * overloads produce an equivalent factory and differ only in whether the incoming provider must
 * first be adapted.
 */
package com.galvemex.mobileapps.userinterface.common.patient;

import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSessionGroupIdUseCaseImpl_Factory implements Factory<GetSessionGroupIdUseCaseImpl> {
  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  public GetSessionGroupIdUseCaseImpl_Factory(
      Provider<RemoteControlManager> remoteControlManagerProvider) {
    this.remoteControlManagerProvider = remoteControlManagerProvider;
  }

  @Override
  public GetSessionGroupIdUseCaseImpl get() {
    // Each call constructs a new use case. Whether the RemoteControlManager is shared between
    // those use cases depends only on what its provider returns.
    return newInstance(remoteControlManagerProvider.get());
  }

  public static GetSessionGroupIdUseCaseImpl_Factory create(
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider) {
    return new GetSessionGroupIdUseCaseImpl_Factory(Providers.asDaggerProvider(remoteControlManagerProvider));
  }

  public static GetSessionGroupIdUseCaseImpl_Factory create(
      Provider<RemoteControlManager> remoteControlManagerProvider) {
    return new GetSessionGroupIdUseCaseImpl_Factory(remoteControlManagerProvider);
  }

  public static GetSessionGroupIdUseCaseImpl newInstance(
      RemoteControlManager remoteControlManager) {
    return new GetSessionGroupIdUseCaseImpl(remoteControlManager);
  }
}
