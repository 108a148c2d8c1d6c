/*
 * Supplies DemoActivateInsightsUseCase, which takes no dependencies. One shared factory serves all
 * callers, while get still constructs a new use case on every call.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemoActivateInsightsUseCase_Factory implements Factory<DemoActivateInsightsUseCase> {
  @Override
  public DemoActivateInsightsUseCase get() {
    return newInstance();
  }

  public static DemoActivateInsightsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoActivateInsightsUseCase newInstance() {
    return new DemoActivateInsightsUseCase();
  }

  // Holder idiom: the JVM creates INSTANCE when create first touches this class, with no explicit
  // locking.
  private static final class InstanceHolder {
    static final DemoActivateInsightsUseCase_Factory INSTANCE = new DemoActivateInsightsUseCase_Factory();
  }
}
