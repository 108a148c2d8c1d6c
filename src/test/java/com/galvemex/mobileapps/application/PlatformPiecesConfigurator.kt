/*
 * Registers in the container the platform instances the application's services resolve. These are
 * the Robolectric context, a logger, a dispatch queue factory, a key-value store, analytics
 * objects, connected device info and a demo mode name. Each is registered as a singleton under its
 * abstract type. Every log line and every analytics event that passes through the logger is
 * dropped.
 */
package com.galvemex.mobileapps.application

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.InMemoryUserPropertyRepository
import com.galvemex.mobileapps.analytics.NativeAnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.PlatformLoggerAnalyticsDispatcher
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfoObserver
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory

/** What the application's configurator takes from the other configurators (the platform's pieces; Robolectric) */
class PlatformPiecesConfigurator : AbstractContainerConfigurator() {
    /**
     * Each call registers one ready-made instance against its Class key. ApplicationServicesTest
     * passes this configurator ahead of ProjectConfigurator.
     */
    override fun configure(containerRegistrar: ContainerRegistrar) = with(containerRegistrar) {
        registerSingletonInstance(ApplicationProvider.getApplicationContext(), Context::class.java)
        // Drops every message, and the analytics dispatcher below writes through this same logger,
        // so analytics output goes nowhere as well.
        val logger = object : PlatformLogger() {
            override fun log(level: LogLevel, message: String) = Unit
        }
        registerSingletonInstance(logger, PlatformLogger::class.java)
        registerSingletonInstance(object : SequentialDispatchQueueFactory() {}, SequentialDispatchQueueFactory::class.java)
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("store", Context.MODE_PRIVATE)
        // The implementation's full name is written out because the simple name KeyValueStore
        // already refers to the imported abstract type it is registered under.
        registerSingletonInstance(com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore(preferences), KeyValueStore::class.java)
        val dispatcher = PlatformLoggerAnalyticsDispatcher(logger)
        registerSingletonInstance(dispatcher, AnalyticsDispatcher::class.java)
        registerSingletonInstance(NativeAnalyticsLogger(dispatcher, InMemoryUserPropertyRepository(), "test"), AnalyticsLogger::class.java)
        // Never calls any observer, so services that listen for device handle changes hear none
        // through this instance.
        registerSingletonInstance(object : ConnectedDeviceInfo() {
            override fun registerObserver(observer: ConnectedDeviceInfoObserver) = Unit
            override fun unregisterObserver(observer: ConnectedDeviceInfoObserver) = Unit
        }, ConnectedDeviceInfo::class.java)
        // "Demo" is the name under which DemoServicesTest reads its data set from
        // DemoModeInfoProviderImpl.
        registerSingletonInstance(object : DemoModeNameProvider {
            override val demoModeName = "Demo"
        }, DemoModeNameProvider::class.java)
    }
}
