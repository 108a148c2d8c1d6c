/*
 * Keeps connection analytics events while the user consents and sends them, with the pairing and
 * discovery events, to the analytics logger. An event is kept only for a state that the helper says
 * makes one; the helper then remembers the state. Nothing is kept or sent without consent.
 */
package com.galvemex.mobilesdk.services.connection.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.AnalyticsConsentProvider
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.ConnectionAnalyticsSettings
import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionState
import com.galvemex.mobilesdk.services.connection.ConnectionService
import com.galvemex.mobilesdk.services.connection.internal.extensions.toCustomAttributes
import com.galvemex.mobilesdk.services.connection.internal.storage.ConnectionAnalyticsStorageImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.DiscoveryAnalyticsStorageImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.PairingAnalyticsStorageImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.time.Instant
import java.util.UUID

/**
 * Both public entry points check consent first. record only adds connection events, while the
 * pairing and discovery stores are only read and emptied here. Nothing in this class removes
 * events except by sending them.
 */
internal class ConnectionServiceImpl(
    private val logger: AnalyticsLogger,
    private val analyticsConsentProvider: AnalyticsConsentProvider,
    private val connectionAnalyticsStorage: ConnectionAnalyticsStorageImpl,
    private val pairingAnalyticsStorage: PairingAnalyticsStorageImpl,
    private val discoveryAnalyticsStorage: DiscoveryAnalyticsStorageImpl,
    private val coroutineScope: CoroutineScope,
) : ConnectionService {
    /** Keeps the event of a device's new connection state; false when none was kept */
    suspend fun record(
        helper: DeviceConnectionAnalyticsHelper,
        state: InternalConnectionState,
        appState: AnalyticsAppState,
        appIdentifiers: Pair<UUID?, UUID?>,
        settings: ConnectionAnalyticsSettings,
        isLastConnectionState: Boolean,
        now: Instant = Instant.now(),
    ): Boolean {
        // Consent is checked first, so without consent the helper is not asked about the state at
        // all, and its snapshot stays unchanged.
        if (!analyticsConsentProvider.isConsentGranted() || !helper.shouldCreateAnalyticsEvent(state)) return false
        // The RSSI provider passed here always yields null. The custom attributes come from the
        // host's settings through toCustomAttributes.
        val event = helper.createAnalyticsEvent(state, appState, appIdentifiers, settings.toCustomAttributes(), { null }, isLastConnectionState, now)
        // The snapshot is replaced only after the event is built, and with the same now. The event
        // is therefore made while the helper still holds the previous state, and the new state is
        // then remembered with the time it was reached.
        helper.setLatestSnapshot(InternalConnectionStateSnapshot(state, now))
        // The event and its app state are written in one database transaction.
        connectionAnalyticsStorage.store(event)
        return true
    }

    override fun logDataToAnalyticsLogger(completion: (SMError?) -> Unit) {
        // Consent is checked on the caller's thread. Without it, completion runs at once, before
        // any coroutine is launched.
        if (!analyticsConsentProvider.isConsentGranted()) {
            completion(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Analytics consent is not granted")))
            return
        }
        // Everything from here runs in the given scope, so completion is called from that
        // coroutine and not from the caller.
        coroutineScope.launch {
            try {
                // The events are read once, so events stored while sending runs wait for a later
                // call.
                val events = connectionAnalyticsStorage.getEvents()
                events.forEach {
                    logger.log(it.toJson())
                    // Each event is deleted just after it is logged. If a log call throws, the
                    // events already sent are gone and the rest stay stored for the next call. The
                    // delete also drops app states that no event refers to any more.
                    connectionAnalyticsStorage.delete(listOf(it))
                }
                // Pairing payloads are sent before discovery payloads. Each payload pairs its id
                // (first), used for the delete, with its JSON text (second), which is logged as it
                // is.
                listOf(pairingAnalyticsStorage::getPayloads to pairingAnalyticsStorage::delete, discoveryAnalyticsStorage::getPayloads to discoveryAnalyticsStorage::delete)
                    .forEach { (read, delete) ->
                        val payloads = read()
                        payloads.forEach {
                            logger.log(it.second)
                            // The same order as for connection events, log then delete, so a
                            // failure leaves only the unsent payloads stored.
                            delete(listOf(it.first))
                        }
                    }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled scope is not reported as a failure;
                // completion is then not called at all.
                throw e
            } catch (e: Exception) {
                // Any other exception ends all the sending still left, including the later stores.
                completion(SMError.InvalidRequest(InvalidRequestReason.InvalidState(e.message ?: "Sending analytics events failed")))
                // This return keeps completion(null) from also being called after the error.
                return@launch
            }
            // Null is reported only after every event and payload that was read has been logged
            // and deleted.
            completion(null)
        }
    }

    /**
     * putOpt leaves a key out when its value is null. For example, an event with rssi null has no
     * "rssi" key, and one without custom attributes has no "keepConnectionForInactiveApp". The
     * event's id and its app state's id are not written.
     */
    private fun ConnectionAnalyticsEvent.toJson(): String = JSONObject()
        .put("type", "connection")
        .put("deviceContextId", deviceContextId.toString())
        .put("connectionProcessId", connectionProcessId.toString())
        .put("eventType", eventType.name)
        .put("origin", origin.name)
        .put("startTime", startTime.toString())
        .put("endTime", endTime.toString())
        .put("eventStatus", eventStatus.name)
        .putOpt("failureReason", failureReason)
        .putOpt("failureReasonDescription", failureReasonDescription)
        .putOpt("rssi", rssi)
        .put("appInForeground", appState.isAppInForeground)
        .put("bluetoothEnabled", appState.isBluetoothEnabled)
        .put("bluetoothPermissionGranted", appState.isBluetoothPermissionGranted)
        .put("locationPermission", appState.locationPermission.name)
        .putOpt("appId", appId?.toString())
        .putOpt("bundleId", bundleId?.toString())
        .putOpt("keepConnectionForInactiveApp", customAttributes?.keepConnectionForInactiveApp)
        .toString()
}
