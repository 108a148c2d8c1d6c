/*
 * Writes a device's boot time, as Unix seconds, into its UnixTimeOfBoot object, skipping the write
 * when WriteBootTimestampRequestManager reports one already requested for the current boot cycle.
 * write serializes callers with a mutex and validates the serial number against the side-dependent
 * feature state to get the device. writeBootTimestamp then reads TIME_SINCE_REBOOT, subtracts it
 * from the current epoch seconds and writes the result. Read and calculation errors become
 * MonitoringError.Internal, while write errors pass through unchanged and are also reported to the
 * request manager.
 */
package com.galvemex.nativemonitoring.services.configuration.boottimestamp.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.UnixTimeOfBoot
import com.galvemex.communicationtypes.generated.UnixTimeOfBootDeviceObject
import com.galvemex.communicationtypes.semantictypes.UnixTime
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.toLogError
import com.galvemex.nativemonitoring.common.internal.extensions.toLogSuccess
import com.galvemex.nativemonitoring.common.internal.extensions.toPublic
import com.galvemex.nativemonitoring.common.internal.extensions.toSerialNumber
import com.galvemex.nativemonitoring.common.internal.extensions.toTimeSinceReboot
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.internal.SamWriteRequestCreator
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.PrivacyLogger
import com.galvemex.nativemonitoring.services.configuration.boottimestamp.BootTimestampFeature
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Default arguments are evaluated in order, so the validator's default uses the state of whichever
 * sideDependentFeature was passed in, and that same flow is exposed as state.
 */
class BootTimestampFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val logger: PrivacyLogger,
    private val scope: CoroutineScope,
    private val featureRequirements: FeatureRequirements = BootTimestampRequirements,
    private val sideDependentFeature: SideDependentFeature = SideDependentFeatureImpl(
        devices,
        scope,
        logger,
        featureRequirements
    ),
    private val sideDependentFeatureValidator: SideDependentFeatureValidator = SideDependentFeatureValidator(
        logger,
        sideDependentFeature.state
    ),
    private val writeBootTimestampRequestManager: WriteBootTimestampRequestManager = WriteBootTimestampRequestManager(
        logger
    ),
) : BootTimestampFeature {
    override val state: StateFlow<Map<MonitoringDevice, FeatureState>> = sideDependentFeature.state

    /**
     * Holding this lock across the whole sequence keeps two concurrent writes from both passing
     * the boot-cycle check before either reaches the device.
     */
    private val writeMutex = Mutex()

    override suspend fun write(serialNumber: String): Result<Unit> {
        return writeMutex.withLock {
            logger.info(TAG, "write boot timestamp to device".toPublic(), serialNumber.toSerialNumber())

            // On success validate yields the matching device, and return@withLock hands
            // writeBootTimestamp's result out of the lock block as the result of write.
            sideDependentFeatureValidator.validate(serialNumber).fold(
                onSuccess = { device: MonitoringDevice ->
                    return@withLock writeBootTimestamp(device)
                },
                onFailure = { error: Throwable ->
                    logger.error(
                        TAG,
                        "write boot timestamp to device".toPublic(),
                        serialNumber.toSerialNumber(),
                        error.toLogError().toPublic()
                    )
                    return@withLock Result.failure(error)
                }
            )
        }
    }

    private suspend fun writeBootTimestamp(device: MonitoringDevice): Result<Unit> {
        // A failed query counts as not yet requested, so the write goes ahead instead of being
        // skipped.
        val requestedAnyWriteBootTimestampForTheCurrentBootCycle =
            writeBootTimestampRequestManager.hasRequestedWriteBootTimestampForTheCurrentBootCycle(device).getOrNull() ?: false

        if (requestedAnyWriteBootTimestampForTheCurrentBootCycle) {
            logger.verbose(TAG, "writeBootTimestamp skipped. Already written for the current boot cycle".toPublic())
            return Result.success(Unit)
        }

        val logActionMessage = "writeBootTimestamp to device"
        val logDevice = device.toSerialNumber()
        val requestCreator = SamWriteRequestCreator

        val requests = calculateTimeOfReboot(device).fold(
            onSuccess = {
                val timeSinceReboot = UnixTimeOfBoot(it)
                requestCreator.addTransactionToRequest(
                    SingularSamWriteRequest(UnixTimeOfBootDeviceObject(timeSinceReboot))
                )
            },
            onFailure = {
                logger.verbose(TAG, logActionMessage.toPublic(), logDevice, "calculateTimeOfReboot error: ${it.toLogError()}".toPublic())
                return Result.failure(MonitoringError.Internal())
            }
        )

        // requests holds the single UnixTimeOfBoot transaction built above.
        return device.write(requests).fold(
            onSuccess = {
                logger.info(TAG, logActionMessage.toPublic(), logDevice, "".toLogSuccess().toPublic())
                Result.success(Unit)
            },
            onFailure = {
                logger.error(TAG, logActionMessage.toPublic(), logDevice, it.toLogError().toPublic())
                writeBootTimestampRequestManager.onWriteBootTimestampFailure(device)
                Result.failure(it)
            }
        )
    }

    private suspend fun calculateTimeOfReboot(device: MonitoringDevice): Result<UnixTime> {
       return readTimeSinceReboot(device).fold(
            onSuccess = {
                val utcTimeNow = Date().toInstant().epochSecond
                val timeOfBoot = utcTimeNow - it
                Result.success(UnixTime(timeOfBoot.toUInt().toLong()))
            },
            onFailure = {
                Result.failure(MonitoringError.Internal())
            }
        )
    }

    private suspend fun readTimeSinceReboot(device: MonitoringDevice): Result<Long> {
        val request = SingularSamReadRequest(DeviceObjectId.TIME_SINCE_REBOOT)
        // The read is queued at background priority.
        val type = ObjectAccessPriority.BACKGROUND
        return device.read(request, type).fold(
            onSuccess = {
                Result.success(it.toTimeSinceReboot())
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    companion object {
        private const val TAG = "BootTimestampFeatureImpl"
    }
}
