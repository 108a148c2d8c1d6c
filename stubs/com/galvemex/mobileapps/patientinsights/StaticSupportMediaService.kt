/*
 * Stands in for the native core's support media service, which fetches the instruction videos for the user's
 * hearing devices from the vendor's cloud (not to be had here): it answers each request with one fixed video, on the
 * service's own thread, as the core answers through its observers.
 */
package com.galvemex.mobileapps.patientinsights

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class StaticSupportMediaService : SupportMediaService() {
    private val observers = CopyOnWriteArrayList<SupportVideosCollectionChangedObserver>()
    private val queue = Executors.newSingleThreadExecutor { Thread(it, "SupportMediaService").apply { isDaemon = true } }

    override fun registerObserverGetSupportVideosAsync(observer: SupportVideosCollectionChangedObserver) {
        queue.execute { observers.addIfAbsent(observer) }
    }

    override fun unregisterObserverGetSupportVideosAsync(observer: SupportVideosCollectionChangedObserver) {
        queue.execute { observers.remove(observer) }
    }

    override fun submitGetSupportVideosRequestAsync() {
        queue.execute { observers.forEach { it.onCollectionChanged(arrayListOf(VIDEO)) } }
    }

    private companion object {
        val VIDEO = Video(
            null, "https://videos.example/charging.mp4", "How to charge your hearing devices", "Charging",
            95, 0, 720, 1280, "", VideoInstructionType.values().first(),
        )
    }
}
