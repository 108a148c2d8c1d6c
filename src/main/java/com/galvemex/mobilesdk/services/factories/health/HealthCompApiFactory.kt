/*
 * Builds the health component of a device set over the SDK database's health records.
 */
package com.galvemex.mobilesdk.services.factories.health

import com.galvemex.mobilesdk.common.internal.data.SDKDatabase
import com.galvemex.mobilesdk.requiredinterface.AnalyticsConsentProvider
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.health.internal.HealthAnalyticsLogger
import com.galvemex.mobilesdk.services.health.internal.HealthCompApi
import com.galvemex.mobilesdk.services.health.internal.HealthDataStorage
import com.galvemex.mobilesdk.services.health.internal.HealthDebugLoggerAdapter
import com.galvemex.mobilesdk.services.health.internal.HealthDeviceData
import com.galvemex.mobilesdk.services.health.internal.HealthDeviceConnectionManager
import kotlinx.coroutines.CoroutineScope

/**
 * Assembles the health component from the SDK database and the collaborators it is given. It keeps
 * no state of its own.
 */
internal object HealthCompApiFactory {
    /**
     * The storage reads and writes the health tables of the SDK database instance reached through
     * the required interface's context. The paired devices become the device data that the
     * component's analytics logging reads. The component's constructor takes the debug logger
     * before the analytics logger, which is the reverse of this method's parameter order.
     */
    fun create(
        pairedDevices: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        infoRepository: InfoRepositoryForwardCompatibilityDecorator,
        coroutineScope: CoroutineScope,
        healthDeviceConnectionManager: HealthDeviceConnectionManager,
        consentProvider: AnalyticsConsentProvider,
        healthAnalyticsLogger: HealthAnalyticsLogger,
        healthDebugLogger: HealthDebugLoggerAdapter,
    ): HealthCompApi = HealthCompApi(
        HealthDataStorage(SDKDatabase.getInstance(requiredInterface.context).healthDatabase()),
        coroutineScope,
        healthDeviceConnectionManager,
        consentProvider,
        healthDebugLogger,
        healthAnalyticsLogger,
        HealthDeviceData(pairedDevices),
    )
}
