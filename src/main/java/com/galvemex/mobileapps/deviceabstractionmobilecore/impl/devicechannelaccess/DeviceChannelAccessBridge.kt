/*
 * Adapts a core Device to the bridge channel-access interface. Integer file IDs from the bridge
 * are mapped to FileName values and passed to the device, and the device's results are turned back
 * into bridge read results or error objects. A read always returns a FileReadResultBridge carrying
 * the returned data, even on failure. A write returns null on success and an error object on
 * failure. An unmapped ID or FileName is logged and falls back to Unknown rather than throwing.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.devicechannelaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceChannelAccessBridge as BridgeDeviceChannelAccessBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.FileNameBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.FileReadResultBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection.CommunicationFailureReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.FileName

public class DeviceChannelAccessBridge(private val device: Device) : BridgeDeviceChannelAccessBridge() {

    /**
     * Hands out the deviceChannelAccess "common-bridge" logger, while the calls below log through
     * SubsystemLogger.log, which writes only to the "native-bridge" logger.
     */
    override fun getLogger(): BridgeLogger = Logger.deviceChannelAccess.common

    override fun readFile(id: Int): FileReadResultBridge {
        Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Read file ID $id requested")
        val fileName = map(id)
        val result = device.readFile(fileName)
        // A non-null failure reason selects the error branch; asReadResult never returns null, so
        // the run block is reached only when the reason is null.
        return result.communicationFailureReason?.let { communicationError ->
            Logger.deviceChannelAccess.log(
                BridgeLogLevel.ERROR,
                "Read failed: ${communicationError.name}"
            )
            asReadResult(fileName, result.data, communicationError)
        } ?: run {
            Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Read completed")
            asReadResult(fileName, result.data)
        }
    }

    override fun writeFile(id: Int, data: ByteArray): CommunicationFailureErrorBridge? {
        Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Write file ID $id requested")
        // A null return from writeFile means success; with a non-null reason asWriteResult returns
        // a non-null error, so the run block handles only the success case.
        return device.writeFile(map(id), data)?.let { communicationError ->
            Logger.deviceChannelAccess.log(
                BridgeLogLevel.ERROR,
                "Write failed: ${communicationError.name}"
            )
            asWriteResult(communicationError)
        } ?: run {
            Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Write completed")
            null
        }
    }

    private fun asReadResult(
        fileName: FileName,
        data: ByteArray,
        communicationError: CommunicationFailureReason? = null
    ): FileReadResultBridge {
        // The file name is mapped back to its bridge form, so a request for an unmapped ID reports
        // UNKNOWN in its result.
        return FileReadResultBridge(
            map(fileName),
            data,
            asError(communicationError)
        )
    }

    private fun asWriteResult(
        communicationError: CommunicationFailureReason? = null
    ): CommunicationFailureErrorBridge? {
        return asError(communicationError)
    }

    /**
     * Null stays null, meaning no error; otherwise the reason is wrapped and its enum name is
     * reused as the message.
     */
    private fun asError(
        communicationError: CommunicationFailureReason? = null
    ): CommunicationFailureErrorBridge? {
        return communicationError?.let { error ->
            CommunicationFailureErrorBridge(CommunicationFailureReasonBridge(error), error.name)
        }
    }

    /**
     * Any FileName outside the four listed cases is logged and reported as UNKNOWN.
     */
    private fun map(fileName: FileName): FileNameBridge = when (fileName) {
        FileName.Unknown -> FileNameBridge.UNKNOWN
        FileName.SharedClientData -> FileNameBridge.SHARED_CLIENT_DATA
        FileName.FittingBlob -> FileNameBridge.FITTING_BLOB
        FileName.UserAdjustmentBlob -> FileNameBridge.USER_ADJUSTMENT_BLOB
        else -> {
            Logger.deviceChannelAccess.log(
                BridgeLogLevel.ERROR,
                "Failed to map FileName.${fileName.name} to MobileCore.FileName"
            )
            FileNameBridge.UNKNOWN
        }
    }

    /**
     * For example, id 63 gives FittingBlob. Id 5 is logged and gives Unknown, and the device is
     * still asked to read or write Unknown.
     */
    private fun map(id: Int): FileName = when (id) {
        3 -> FileName.SharedClientData
        63 -> FileName.FittingBlob
        4 -> FileName.UserAdjustmentBlob
        else -> {
            Logger.deviceChannelAccess.log(
                BridgeLogLevel.ERROR,
                "Failed to map FileId $id to MobileCore.FileName"
            )
            FileName.Unknown
        }
    }
}
