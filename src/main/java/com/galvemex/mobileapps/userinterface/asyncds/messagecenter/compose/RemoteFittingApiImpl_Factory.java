/*
 * Supplies RemoteFittingApiImpl instances from four providers: an APICallManager, WebUtils, a
 * WebConfigurator and a RemoteFittingsJsonParser. get() reads all four and passes them to
 * newInstance, which calls the constructor in that same order. The create overloads either wrap
 * javax.inject providers or take dagger providers as they are. The factory keeps no instance
 * between calls, so each get() returns a newly constructed RemoteFittingApiImpl.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoteFittingApiImpl_Factory implements Factory<RemoteFittingApiImpl> {
  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  private final Provider<RemoteFittingsJsonParser> remoteFittingsJsonParserProvider;

  /**
   * Only the providers are stored, so building this factory creates none of the four dependencies.
   */
  public RemoteFittingApiImpl_Factory(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebUtils> webUtilsProvider, Provider<WebConfigurator> webConfiguratorProvider,
      Provider<RemoteFittingsJsonParser> remoteFittingsJsonParserProvider) {
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
    this.remoteFittingsJsonParserProvider = remoteFittingsJsonParserProvider;
  }

  @Override
  public RemoteFittingApiImpl get() {
    // Java evaluates arguments left to right, so apiCallManagerProvider is read first and
    // remoteFittingsJsonParserProvider last. This order only matters if one of the providers has
    // side effects when called.
    return newInstance(apiCallManagerProvider.get(), webUtilsProvider.get(), webConfiguratorProvider.get(), remoteFittingsJsonParserProvider.get());
  }

  public static RemoteFittingApiImpl_Factory create(
      javax.inject.Provider<APICallManager> apiCallManagerProvider,
      javax.inject.Provider<WebUtils> webUtilsProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider,
      javax.inject.Provider<RemoteFittingsJsonParser> remoteFittingsJsonParserProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new RemoteFittingApiImpl_Factory(Providers.asDaggerProvider(apiCallManagerProvider), Providers.asDaggerProvider(webUtilsProvider), Providers.asDaggerProvider(webConfiguratorProvider), Providers.asDaggerProvider(remoteFittingsJsonParserProvider));
  }

  public static RemoteFittingApiImpl_Factory create(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebUtils> webUtilsProvider, Provider<WebConfigurator> webConfiguratorProvider,
      Provider<RemoteFittingsJsonParser> remoteFittingsJsonParserProvider) {
    return new RemoteFittingApiImpl_Factory(apiCallManagerProvider, webUtilsProvider, webConfiguratorProvider, remoteFittingsJsonParserProvider);
  }

  /**
   * This static constructor path needs all four values already in hand. Their order must match the
   * RemoteFittingApiImpl constructor.
   */
  public static RemoteFittingApiImpl newInstance(APICallManager apiCallManager, WebUtils webUtils,
      WebConfigurator webConfigurator, RemoteFittingsJsonParser remoteFittingsJsonParser) {
    return new RemoteFittingApiImpl(apiCallManager, webUtils, webConfigurator, remoteFittingsJsonParser);
  }
}
