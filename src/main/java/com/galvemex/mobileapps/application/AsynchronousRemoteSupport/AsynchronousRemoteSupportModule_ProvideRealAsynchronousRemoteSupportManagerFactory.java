/*
 * Builds the real AsynchronousRemoteSupportManager for Dagger. get() pulls a ServiceManager from
 * the stored provider and hands it, with the stored module instance, to the static provide method.
 * That method delegates to the module and rejects a null result. The two create overloads differ
 * only in whether the incoming provider must first be wrapped as a Dagger provider.
 */
package com.galvemex.mobileapps.application.AsynchronousRemoteSupport;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportManagerFactory implements Factory<AsynchronousRemoteSupportManager> {
    /**
     * Module instance whose provideRealAsynchronousRemoteSupportManager does the actual
     * construction; unlike the configuration factories, this one calls a held instance rather than
     * a shared singleton.
     */
    private final AsynchronousRemoteSupportModule module;

    private final Provider<ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>> realServiceManagerProvider;

    public AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportManagerFactory(AsynchronousRemoteSupportModule module, Provider<ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>> realServiceManagerProvider) {
        this.module = module;
        this.realServiceManagerProvider = realServiceManagerProvider;
    }

    @Override
    public AsynchronousRemoteSupportManager get() {
        // Asks the provider for a ServiceManager on every call and caches nothing, so each call
        // returns whatever the module builds from that fresh argument.
        return provideRealAsynchronousRemoteSupportManager(module, realServiceManagerProvider.get());
    }

    public static AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportManagerFactory create(AsynchronousRemoteSupportModule module, javax.inject.Provider<ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>> realServiceManagerProvider) {
        // Adapts a javax.inject provider; a Dagger provider goes to the overload below and is
        // stored unchanged.
        return new AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportManagerFactory(module, Providers.asDaggerProvider(realServiceManagerProvider));
    }

    public static AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportManagerFactory create(AsynchronousRemoteSupportModule module, Provider<ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>> realServiceManagerProvider) {
        return new AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportManagerFactory(module, realServiceManagerProvider);
    }

    public static AsynchronousRemoteSupportManager provideRealAsynchronousRemoteSupportManager(AsynchronousRemoteSupportModule instance, ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions> realServiceManager) {
        // Throws NullPointerException if the module method returns null, so get() never hands out
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideRealAsynchronousRemoteSupportManager(realServiceManager));
    }
}
