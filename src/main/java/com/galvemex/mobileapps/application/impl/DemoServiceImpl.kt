/*
 * The app's demo mode switch. Holds the flag, kept in the key-value store so that a later start of
 * the app is in demo mode where it was left on; observers are told the current state when they
 * register and again on every change. The Async calls run in order on one thread of the service.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class DemoServiceImpl(private val keyValueStore: KeyValueStore? = null) : DemoService() {
    private val observers = CopyOnWriteArrayList<DemoServiceObserver>()
    private val queue = Executors.newSingleThreadExecutor { Thread(it, "DemoService").apply { isDaemon = true } }

    @Volatile
    private var isEnabled = keyValueStore?.retrieveBool(IS_DEMO_MODE_ENABLED, false) ?: false

    override fun registerObserver(observer: DemoServiceObserver) {
        observers.addIfAbsent(observer)
        notify(observer, isEnabled)
    }

    override fun unregisterObserver(observer: DemoServiceObserver) {
        observers.remove(observer)
    }

    override fun registerObserverAsync(observer: DemoServiceObserver) = queue.execute { registerObserver(observer) }

    override fun unregisterObserverAsync(observer: DemoServiceObserver) = queue.execute { unregisterObserver(observer) }

    override fun setIsEnabledAsync(isEnabled: Boolean) = queue.execute {
        if (this.isEnabled != isEnabled) {
            this.isEnabled = isEnabled
            keyValueStore?.storeBool(IS_DEMO_MODE_ENABLED, isEnabled)
            observers.forEach { notify(it, isEnabled) }
        }
    }

    private fun notify(observer: DemoServiceObserver, enabled: Boolean) {
        observer.onDemoModeEnabledChanged(enabled)
        observer.onStateChanged(enabled, SetEnabledCanExecute(!enabled, enabled))
    }

    private companion object {
        const val IS_DEMO_MODE_ENABLED = "isDemoModeEnabled"
    }
}
