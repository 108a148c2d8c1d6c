package com.galvemex.mobilecore.bluetooth.pairing

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.hp.HpRequest
import javax.inject.Inject

/**
 * Asks the device over its initialized protocol link to pair (HP_PAIR); a device that is not
 * pairable answers with an error status. The pairing holds only once the phone reports the bond.
 */
internal class GalvemexPairingHandler @Inject constructor() {
    companion object {
        const val HP_PAIR: UByte = 2u
    }

    suspend fun pair(protocolRouter: ProtocolRouter, galvemexBluetoothDevice: GalvemexBluetoothDevice): Result<Unit> =
        protocolRouter.send(listOf(HpRequest(HP_PAIR, UByteArray(0))))
            .recoverCatching { throw PairingRejectedError(it) }
            .mapCatching { if (!galvemexBluetoothDevice.isBonded()) throw PairingNotBondedError() }
}
