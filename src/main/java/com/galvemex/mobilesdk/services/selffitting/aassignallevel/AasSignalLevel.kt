/*
 * The level of the acoustic adaptation signal (AAS) a device measured during self fitting, in dB.
 */
package com.galvemex.mobilesdk.services.selffitting.aassignallevel

data class AasSignalLevel(val levelDb: Double)
