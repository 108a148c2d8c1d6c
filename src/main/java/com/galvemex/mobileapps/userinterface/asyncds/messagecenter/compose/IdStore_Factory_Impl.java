/*
 * Dagger's implementation of IdStore.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to IdStore_Factory.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdStore_Factory_Impl implements IdStore.Factory {
  private final IdStore_Factory delegateFactory;

  IdStore_Factory_Impl(IdStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IdStore create(String key) {
    return delegateFactory.get(key);
  }

  public static javax.inject.Provider<IdStore.Factory> create(IdStore_Factory delegateFactory) {
    return InstanceFactory.create(new IdStore_Factory_Impl(delegateFactory));
  }

  public static Provider<IdStore.Factory> createFactoryProvider(IdStore_Factory delegateFactory) {
    return InstanceFactory.create(new IdStore_Factory_Impl(delegateFactory));
  }
}
