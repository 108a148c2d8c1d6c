/*
 * A hearing device as the log and device support services know it: its serial number and the ear
 * it is worn on. Equal serial number and side make equal devices, so it serves as a map key.
 */
package com.galvemex.logandevicesupport.device

data class LDSDevice(val serialNumber: String, val side: Side)

enum class Side { LEFT, RIGHT }
