/*
 * Supplies the EncryptedKeyValueStore from the PlatformAbstractionBridgeModule singleton. With no
 * dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformAbstractionBridgeModule_ProvideEncryptedKeyValueStoreFactory implements Factory<com.galvemex.platformabstraction.storage.EncryptedKeyValueStore> {
  @Override
  public com.galvemex.platformabstraction.storage.EncryptedKeyValueStore get() {
    return provideEncryptedKeyValueStore();
  }

  public static PlatformAbstractionBridgeModule_ProvideEncryptedKeyValueStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.galvemex.platformabstraction.storage.EncryptedKeyValueStore provideEncryptedKeyValueStore(
      ) {
    // Fails with an exception if the module yields null, so callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(PlatformAbstractionBridgeModule.INSTANCE.provideEncryptedKeyValueStore());
  }

  /**
   * Initialized on the first reference to InstanceHolder, once per class load.
   */
  private static final class InstanceHolder {
    static final PlatformAbstractionBridgeModule_ProvideEncryptedKeyValueStoreFactory INSTANCE = new PlatformAbstractionBridgeModule_ProvideEncryptedKeyValueStoreFactory();
  }
}
