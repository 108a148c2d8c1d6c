/*
 * Supplies FontScaleProperty objects built from an AnalyticsLogger and a Context. Both providers
 * stay unread until get, which fetches one value from each and passes them to newInstance in the
 * constructor's order, so every call makes a new FontScaleProperty. The create overloads differ
 * only in the provider type they accept.
 */
package com.galvemex.mobileapps.userinterface.common.analyticsproperties;

import android.content.Context;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FontScaleProperty_Factory implements Factory<FontScaleProperty> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<Context> contextProvider;

  public FontScaleProperty_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Context> contextProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FontScaleProperty get() {
    return newInstance(analyticsLoggerProvider.get(), contextProvider.get());
  }

  public static FontScaleProperty_Factory create(
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so both fields hold the
    // same provider type whichever overload is used.
    return new FontScaleProperty_Factory(Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static FontScaleProperty_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Context> contextProvider) {
    return new FontScaleProperty_Factory(analyticsLoggerProvider, contextProvider);
  }

  public static FontScaleProperty newInstance(AnalyticsLogger analyticsLogger, Context context) {
    return new FontScaleProperty(analyticsLogger, context);
  }
}
