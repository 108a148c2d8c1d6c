/*
 * Creates the health service for a device set and builds its collaborators from default arguments
 * when the caller does not supply them. Kotlin evaluates defaults in parameter order, so the same
 * HealthDeviceConnectionManager and HealthAnalyticsLogger instances feed both the default
 * HealthCompApi and the resulting HealthServiceImpl. The connection service comes from
 * ConnectionServiceFactory under the name "Health". No device-set check happens here, unlike in
 * the asynchronous remote support factory.
 */
package com.galvemex.mobilesdk.services.factories.health

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.connection.ConnectionServiceFactory
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.internal.HealthAnalyticsLogger
import com.galvemex.mobilesdk.services.health.internal.HealthCompApi
import com.galvemex.mobilesdk.services.health.internal.HealthDebugLoggerAdapter
import com.galvemex.mobilesdk.services.health.internal.HealthDeviceConnectionManager
import com.galvemex.mobilesdk.services.health.internal.HealthServiceImpl
import kotlinx.coroutines.CoroutineScope

internal object HealthServiceFactory {
    /**
     * Internal rather than private, so other code in the module can refer to the same text that is
     * logged after construction.
     */
    internal const val INITIALIZATION_MESSAGE = "Initializing HealthService"

    /**
     * debugLogger has no default but follows defaulted parameters, so every caller must pass it,
     * by name if earlier defaults are skipped. If a caller passes its own healthCompApi, that
     * instance is used as given and is not built from the manager and logger passed here.
     */
    fun create(
        pairedDevices: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        infoRepository: InfoRepositoryForwardCompatibilityDecorator,
        connectionManager: NativeConnectionManager,
        connectDeviceValidators: List<ConnectDeviceValidator>,
        coroutineScope: CoroutineScope,
        healthDeviceConnectionManager: HealthDeviceConnectionManager = HealthDeviceConnectionManager(),
        healthAnalyticsLogger: HealthAnalyticsLogger = HealthAnalyticsLogger(requiredInterface.analyticsLogger),
        debugLogger: HealthDebugLoggerAdapter,
        healthCompApi: HealthCompApi =
            HealthCompApiFactory.create(
                pairedDevices = pairedDevices,
                requiredInterface = requiredInterface,
                infoRepository = infoRepository,
                coroutineScope = coroutineScope,
                healthDeviceConnectionManager = healthDeviceConnectionManager,
                consentProvider = requiredInterface.toAnalyticsConsentProvider(),
                healthAnalyticsLogger = healthAnalyticsLogger,
                healthDebugLogger = debugLogger,
            ),
        connectionService: InternalConnectionService =
            ConnectionServiceFactory.createInternalConnectionService(
                pairedDevices,
                "Health",
                requiredInterface,
                connectionManager,
                connectDeviceValidators,
                coroutineScope,
            ),
    ): HealthService =
        HealthServiceImpl(
            pairedDevices,
            requiredInterface,
            connectionService,
            healthDeviceConnectionManager,
            healthCompApi,
        ).also {
            // Runs only once HealthServiceImpl has been constructed, and also returns that same
            // instance as the result.
            requiredInterface.logger.debug(
                TAG,
                INITIALIZATION_MESSAGE,
            )
        }
}
