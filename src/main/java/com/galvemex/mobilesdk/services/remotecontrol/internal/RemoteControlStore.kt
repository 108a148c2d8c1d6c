/*
 * The names the user gave to programs, by device serial number and program id. They live in the
 * SDK, not in the devices, until the devices are unpaired with their remote control data.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import java.util.concurrent.ConcurrentHashMap

internal class RemoteControlStore {
    private val names = ConcurrentHashMap<Pair<String, Int>, String>()

    fun name(serialNumber: String, programId: Int): String? = names[serialNumber to programId]

    fun rename(serialNumber: String, programId: Int, name: String?) {
        if (name == null) names.remove(serialNumber to programId) else names[serialNumber to programId] = name
    }

    fun clear() = names.clear()
}
