/*
 * Stand-in for the native core's analytics logger: events go with their parameters to the
 * dispatcher the app provided; user properties go to the user property repository. The session
 * id is new for each logger; the tracking id is made on first request and kept in the repository
 * (as the user property "tracking_id"), so it lasts as long as the repository does.
 */
package com.galvemex.mobileapps.analytics

import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder as ParametersBuilder
import java.util.UUID
import java.util.concurrent.Executors

class NativeAnalyticsLogger(
    private val dispatcher: AnalyticsDispatcher,
    private val userPropertyRepository: UserPropertyRepository,
    override val projectId: String,
) : AnalyticsLogger() {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "AnalyticsLogger").apply { isDaemon = true } }

    override val sessionUuid: String = UUID.randomUUID().toString()

    override fun makeEventBuilder(): EventParametersBuilder = ParametersBuilder()

    override fun logEvent(event: Event, parameters: EventParametersBuilder?) = dispatcher.logEventAsync(event, parameters)

    override fun setUserProperty(name: String, value: String) = userPropertyRepository.setUserProperty(name, value)

    override fun getTrackingIdAsync(receiver: TrackingIdReceiver) = executor.execute {
        val trackingId = synchronized(userPropertyRepository) {
            userPropertyRepository.getUserProperties()[TRACKING_ID]
                ?: UUID.randomUUID().toString().also { userPropertyRepository.setUserProperty(TRACKING_ID, it) }
        }
        receiver.receive(trackingId)
    }

    private companion object {
        const val TRACKING_ID = "tracking_id"
    }
}
