/*
 * Supplies the SituationProblemTypeMapper that
 * PatientInsightsBridgeModule.providesSituationProblemTypeMapper resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for a module reached through its INSTANCE field, so neither construction nor get
 * needs a module object.
 */
public final class PatientInsightsBridgeModule_ProvidesSituationProblemTypeMapperFactory implements Factory<SituationProblemTypeMapper> {
  @Override
  public SituationProblemTypeMapper get() {
    // Each get runs the module method again; nothing here keeps the result.
    return providesSituationProblemTypeMapper();
  }

  public static PatientInsightsBridgeModule_ProvidesSituationProblemTypeMapperFactory create() {
    // InstanceHolder is initialized on the first create, so the shared instance is built lazily
    // and only once by the class loader.
    return InstanceHolder.INSTANCE;
  }

  public static SituationProblemTypeMapper providesSituationProblemTypeMapper() {
    // A null from the module throws NullPointerException here instead of reaching the class being
    // injected.
    return Preconditions.checkNotNullFromProvides(PatientInsightsBridgeModule.INSTANCE.providesSituationProblemTypeMapper());
  }

  private static final class InstanceHolder {
    static final PatientInsightsBridgeModule_ProvidesSituationProblemTypeMapperFactory INSTANCE = new PatientInsightsBridgeModule_ProvidesSituationProblemTypeMapperFactory();
  }
}
