/*
 * Wires up connection services from a RequiredInterface. createConnectionService assembles the
 * public connection service from an analytics logger, a consent provider and three analytics
 * storages backed by DAOs of the SDK database, all bound to the caller's coroutine scope.
 * createInternalConnectionService builds the native connection service for one device set, which
 * the other service factories use, and forwards only one kind of connect-device validator. The two
 * methods share no state, and each call constructs new service objects.
 */
package com.galvemex.mobilesdk.services.factories.connection

import com.galvemex.mobilesdk.common.internal.data.SDKDatabase
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionService
import com.galvemex.mobilesdk.services.connection.ConnectionService
import com.galvemex.mobilesdk.services.connection.internal.ConnectionServiceImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.ConnectionAnalyticsStorageImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.DatabaseTransactionExecutorImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.DiscoveryAnalyticsStorageImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.PairingAnalyticsStorageImpl
import kotlinx.coroutines.CoroutineScope

object ConnectionServiceFactory {
    /**
     * The run block only scopes the local values. Its last expression, the ConnectionServiceImpl,
     * is the returned result.
     */
    fun createConnectionService(
        coroutineScope: CoroutineScope,
        requiredInterface: RequiredInterface,
    ): ConnectionService =
        run {
            val logger = requiredInterface.analyticsLogger
            val analyticsConsentProvider = requiredInterface.toAnalyticsConsentProvider()
            // Inside run the database is the receiver. The DAO calls and the this handed to
            // DatabaseTransactionExecutorImpl therefore all refer to the instance returned by this
            // getInstance call.
            val connectionAnalyticsStorage =
                SDKDatabase.getInstance(requiredInterface.context).run {
                    ConnectionAnalyticsStorageImpl(
                        analyticsAppStateDao(),
                        connectionAnalyticsEventDao(),
                        DatabaseTransactionExecutorImpl(
                            this,
                        ),
                    )
                }
            // The pairing and discovery storages each take only their own DAO, with no transaction
            // executor.
            val pairingAnalyticsStorage =
                SDKDatabase.getInstance(requiredInterface.context).run {
                    PairingAnalyticsStorageImpl(
                        pairingAnalyticsEventDao(),
                    )
                }
            val discoveryAnalyticsStorage =
                SDKDatabase.getInstance(requiredInterface.context).run {
                    DiscoveryAnalyticsStorageImpl(
                        discoveryAnalyticsEventDao(),
                    )
                }
            ConnectionServiceImpl(
                logger,
                analyticsConsentProvider,
                connectionAnalyticsStorage,
                pairingAnalyticsStorage,
                discoveryAnalyticsStorage,
                coroutineScope,
            )
        }

    /**
     * serviceName is passed unchanged to NativeConnectionService. The factories shown pass fixed
     * names such as "Health" and "AsynchronousRemoteSupport".
     */
    fun createInternalConnectionService(
        pairedDevices: Set<PairedDevice>,
        serviceName: String,
        requiredInterface: RequiredInterface,
        connectionManager: NativeConnectionManager,
        connectDeviceValidators: List<ConnectDeviceValidator>,
        coroutineScope: CoroutineScope,
    ): InternalConnectionService {
        val serviceContext = requiredInterface.context
        val mainHandler = requiredInterface.handler
        // Only the first firmware-compatibility validator is kept, and every other validator in
        // the list is dropped. For [otherValidator, firmwareA, firmwareB] the result is firmwareA;
        // with no such validator it is null.
        val firmwareCompatibilityValidator =
            connectDeviceValidators.filterIsInstance<FirmwareCompatibilityConnectDeviceValidator>().firstOrNull()
        // Context and handler come straight from requiredInterface, so the connection service uses
        // whatever main handler the host supplied.
        return NativeConnectionService(
            serviceContext,
            pairedDevices,
            serviceName,
            connectionManager,
            mainHandler,
            firmwareCompatibilityValidator,
            coroutineScope,
        )
    }
}
