/*
 * A program of the devices. id is the program's slot on the devices; name is the user's name for
 * it when renamed, else the name of its type.
 */
package com.galvemex.mobilesdk.services.remotecontrol

data class Program(
    val id: Int,
    val name: String,
    val programType: ProgramType,
    val streamingSourceInfo: StreamingSourceInfo?,
)
