/*
 * Supplies DemoPatientInsightsService instances to Dagger; each get call builds a new service
 * through its no-argument constructor, and the factory itself holds no state.
 */
package com.galvemex.mobileapps.userinterface.common.patient.demo;

import dagger.internal.Factory;

public final class DemoPatientInsightsService_Factory implements Factory<DemoPatientInsightsService> {
  @Override
  public DemoPatientInsightsService get() {
    return newInstance();
  }

  public static DemoPatientInsightsService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoPatientInsightsService newInstance() {
    return new DemoPatientInsightsService();
  }

  /**
   * The holder class is loaded only when create first runs, so one factory instance is shared by
   * every caller.
   */
  private static final class InstanceHolder {
    static final DemoPatientInsightsService_Factory INSTANCE = new DemoPatientInsightsService_Factory();
  }
}
