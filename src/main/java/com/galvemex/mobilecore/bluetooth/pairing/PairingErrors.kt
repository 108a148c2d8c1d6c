package com.galvemex.mobilecore.bluetooth.pairing

/** The device's protocol link could not be initialized, retries included */
class PairingConnectionError(cause: Throwable) : Exception("Pairing: no connection to the device", cause)

/** The device was paired, but the device repository did not store it */
class PairingStoringDeviceError(cause: Throwable) : Exception("Pairing: storing the device failed", cause)

/** The device refused the pairing request */
class PairingRejectedError(cause: Throwable) : Exception("Pairing: rejected by the device", cause)

/** The device accepted, but the phone holds no bond with it */
class PairingNotBondedError : Exception("Pairing: no bond")
