/*
 * Exception that wraps a PairedDeviceError as its reason, so the error can travel as a Throwable.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceError

data class PairedDeviceErrorException(val reason: PairedDeviceError): Throwable()
