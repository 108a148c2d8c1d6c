/*
 * A pairing screen: told each pairing state of the sides being paired.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing

import com.galvemex.mobileapps.audiologicalcore.SideCollection

interface PairingEventObserver {
    fun onPairingResult(pairingState: SideCollection<DevicePairingState>)
}
