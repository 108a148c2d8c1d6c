/*
 * Creates EMonitoringApi instances from three dependencies: an APICallManager, WebUtils and a
 * WebConfigurator. The factory keeps one provider per dependency. On every get() call it resolves
 * all three and passes them to newInstance in the constructor's parameter order. newInstance is
 * the single place that invokes the constructor, so any change to EMonitoringApi's parameters must
 * be mirrored there, in get() and in both create overloads.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.data.network;

import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMonitoringApi_Factory implements Factory<EMonitoringApi> {
  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  public EMonitoringApi_Factory(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebUtils> webUtilsProvider, Provider<WebConfigurator> webConfiguratorProvider) {
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
  }

  @Override
  public EMonitoringApi get() {
    // Arguments are resolved left to right, so the APICallManager provider runs first; each call
    // produces a new EMonitoringApi.
    return newInstance(apiCallManagerProvider.get(), webUtilsProvider.get(), webConfiguratorProvider.get());
  }

  public static EMonitoringApi_Factory create(
      javax.inject.Provider<APICallManager> apiCallManagerProvider,
      javax.inject.Provider<WebUtils> webUtilsProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider) {
    // Each javax.inject provider is wrapped separately before being stored.
    return new EMonitoringApi_Factory(Providers.asDaggerProvider(apiCallManagerProvider), Providers.asDaggerProvider(webUtilsProvider), Providers.asDaggerProvider(webConfiguratorProvider));
  }

  public static EMonitoringApi_Factory create(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebUtils> webUtilsProvider, Provider<WebConfigurator> webConfiguratorProvider) {
    return new EMonitoringApi_Factory(apiCallManagerProvider, webUtilsProvider, webConfiguratorProvider);
  }

  public static EMonitoringApi newInstance(APICallManager apiCallManager, WebUtils webUtils,
      WebConfigurator webConfigurator) {
    return new EMonitoringApi(apiCallManager, webUtils, webConfigurator);
  }
}
