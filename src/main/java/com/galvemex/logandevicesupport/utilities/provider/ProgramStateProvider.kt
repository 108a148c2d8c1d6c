/*
 * The program state of a device set: the programs the devices hold and the active one, kept by
 * the program service as it reads them. One manager per device set, shared by the services.
 */
package com.galvemex.logandevicesupport.utilities.provider

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.utilities.Observable

/** A program on the devices, known by its program instance key name. */
data class LdsProgramInstance(val keyName: String)

class ProgramStateManager {
    val activeProgramInstance = Observable<LdsProgramInstance?>(initialValue = null)
    val availableProgramInstances = Observable<List<LdsProgramInstance>>(initialValue = emptyList())
}

object ProgramStateProvider {
    private val managers = mutableMapOf<Set<LDSDevice>, ProgramStateManager>()

    @Synchronized
    fun getProgramStateManager(devices: List<LDSDevice>): ProgramStateManager =
        managers.getOrPut(devices.toSet()) { ProgramStateManager() }
}
