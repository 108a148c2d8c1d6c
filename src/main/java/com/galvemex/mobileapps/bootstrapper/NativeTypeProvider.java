/*
 * Declares the platform services that Java code must supply before the native layer can be built;
 * an implementation is passed to CommonTypeProvider.create, which hands it to native code. It
 * holds no state or logic: each abstract getter returns one collaborator, such as the HTTP client,
 * key-value store, dispatchers, logger or ratings store.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher;
import com.galvemex.mobileapps.application.InfoAccessPoint;
import com.galvemex.mobileapps.application.WebSecretConfigurator;
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge;
import com.galvemex.mobileapps.patientinsights.RatingsStore;
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider;
import com.galvemex.mobileapps.platformabstraction.Dispatcher;
import com.galvemex.mobileapps.platformabstraction.EmbeddedContentsProvider;
import com.galvemex.mobileapps.platformabstraction.HashFactory;
import com.galvemex.mobileapps.platformabstraction.HttpClient;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory;
import com.galvemex.mobileapps.platformabstraction.TimerFactory;
import com.galvemex.mobileapps.platformabstraction.UrlFactory;
import com.galvemex.mobileapps.platformabstraction.UuidFactory;
import com.galvemex.mobileapps.platformabstraction.WebConnectivity;

/**
 * It has no proxy or create method, so the implementation is Java code, and a subclass must
 * provide all 19 getters because none has a default.
 */
public abstract class NativeTypeProvider {
    public abstract HttpClient getHttpClient();

    public abstract UrlFactory getUrlFactory();

    public abstract WebSecretConfigurator getWebSecretConfigurator();

    public abstract InfoAccessPoint getInfoAccessPoint();

    /**
     * Same KeyValueStore type that ObservableNullableBooleanState_Factory draws from its provider;
     * whether both get one instance depends on the implementations.
     */
    public abstract KeyValueStore getKeyValueStore();

    public abstract UuidFactory getUuidFactory();

    public abstract TimerFactory getTimerFactory();

    public abstract SequentialDispatchQueue getSequentialDispatchQueue();

    public abstract SequentialDispatchQueueFactory getSequentialDispatchQueueFactory();

    public abstract HashFactory getHashFactory();

    public abstract Dispatcher getDispatcher();

    public abstract AnalyticsDispatcher getAnalyticsDispatcher();

    public abstract LocationServicesManager getLocationServicesManager();

    public abstract PlatformLogger getPlatformLogger();

    public abstract ApplicationStateProvider getApplicationStateProvider();

    public abstract WebConnectivity getWebConnectivity();

    public abstract EmbeddedContentsProvider getEmbeddedContentsProvider();

    /**
     * The getter's name differs from its return type, MobileCoreBridge, so search for both names
     * when tracing it.
     */
    public abstract MobileCoreBridge getCommunicationChannelMobileCoreBridge();

    public abstract RatingsStore getRatingsStore();
}
