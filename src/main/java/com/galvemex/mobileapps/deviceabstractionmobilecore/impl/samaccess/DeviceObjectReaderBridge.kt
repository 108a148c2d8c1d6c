/*
 * Reads objects from a mobile core Device and hands the outcome back either as a Kotlin Result or
 * as a ReadResultBridge. Both read methods create a new DeviceObjectReaderBridgeImpl on every
 * call. read folds that Result: on success the responses are converted to bridge objects, and on
 * failure the reason is mapped through CommunicationFailureReasonBridge.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectRequest
import com.galvemex.mobileapps.deviceabstractionmobilecore.ReadResultBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection.CommunicationFailedException
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectResponse
import java.util.ArrayList

class DeviceObjectReaderBridge(private val device: Device) : com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectReaderBridge() {

    override fun getLogger(): BridgeLogger = Logger.reader.common

    override fun read(requests: ArrayList<ObjectRequest>): ReadResultBridge {
        Logger.reader.log(BridgeLogLevel.DEBUG, "Read requested")

        // Only a CommunicationFailedException carries its own reason. Any other throwable, such as
        // an IllegalStateException from the impl, is reported as CommunicationFailed.
        return DeviceObjectReaderBridgeImpl(device).readObjects(requests).fold(
            onSuccess = {
                Logger.reader.log(BridgeLogLevel.DEBUG, "Read was successful, read ${it.size} objects")
                asResult(responses = it)
            },
            onFailure = {
                val reason = (it as? CommunicationFailedException)?.reason ?: CommunicationFailureReason.CommunicationFailed
                Logger.reader.log(BridgeLogLevel.ERROR, "Read failed, error was ${reason.name}")
                asResult(error = reason)
            }
        )
    }

    /**
     * Unlike read, this returns the core ObjectResponse list and passes the raw exception on to
     * the caller, with no bridge conversion.
     */
    fun readObjects(requests: ArrayList<ObjectRequest>) : Result<List<ObjectResponse>> {
        Logger.reader.log(BridgeLogLevel.DEBUG, "Read requested")
        return DeviceObjectReaderBridgeImpl(device).readObjects(requests)
    }

    /**
     * Exactly one argument is expected. If both are given, responses win. An empty list is still
     * non-null, so reading zero objects yields a success holding an empty list.
     */
    private fun asResult(responses: List<ObjectResponse>? = null, error: CommunicationFailureReason? = null): ReadResultBridge {
        when {
            responses != null -> return ReadResultBridge(arrayListOf(*responses.map { ObjectResponse(it) }.toTypedArray()), null)
            // The core reason's name is passed as the error's message text, alongside the mapped
            // bridge reason.
            error != null -> return ReadResultBridge(null, CommunicationFailureErrorBridge(CommunicationFailureReasonBridge(error), error.name))
        }

        throw IllegalArgumentException("Expected responses or error")
    }
}
