/*
 * The outcome of a device operation: done, failed with an error per failing device, or written
 * but read back with other values than those written.
 */
package com.galvemex.logandevicesupport.utilities.threading

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice

sealed class OperationResult {
    object SUCCESS : OperationResult()
    data class FAILURE(val errors: Map<LDSDevice, LDSError>) : OperationResult()
    object MISMATCH : OperationResult()
}
