/*
 * The document SharedStorage persists: one group of custom program names per device set, each
 * group found by the key createKey derives from its devices, each name by its program key name.
 */
package com.galvemex.logandevicesupport.utilities.sharedStorage

import com.galvemex.logandevicesupport.device.LDSDevice
import kotlinx.serialization.Serializable

@Serializable
data class CustomName(val programInstanceKeyName: String, val programInstanceCustomName: String)

@Serializable
class CustomNames private constructor(val key: String, val customNameList: MutableList<CustomName>) {

    constructor(devices: Set<LDSDevice>, customNameList: List<CustomName>) :
        this(createKey(devices), customNameList.toMutableList())

    fun add(customName: CustomName) {
        customNameList.add(customName)
    }

    /** Replaces the name stored under the same program key name, or adds it. */
    fun update(customName: CustomName) {
        remove(customName.programInstanceKeyName)
        add(customName)
    }

    fun remove(programInstanceKeyName: String) {
        customNameList.removeAll { it.programInstanceKeyName == programInstanceKeyName }
    }

    override fun toString(): String = "CustomNames(key=$key, customNameList=$customNameList)"
}

@Serializable
class CustomNameStorage(val all: MutableList<CustomNames>) {

    fun add(customNames: CustomNames) {
        all.add(customNames)
    }

    /** Replaces the group with the same key, or adds it. */
    fun update(customNames: CustomNames) {
        val index = all.indexOfFirst { it.key == customNames.key }
        if (index >= 0) all[index] = customNames else all.add(customNames)
    }

    override fun toString(): String = "CustomNameStorage(all=$all)"
}
