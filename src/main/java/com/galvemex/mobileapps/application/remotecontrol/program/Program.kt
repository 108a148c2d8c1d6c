/*
 * A program of the devices as the app keeps it: slot id, name (the user's name, empty when not
 * renamed) and type.
 */
package com.galvemex.mobileapps.application.remotecontrol.program

import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.Program as SdkProgram

data class Program(
    val id: Int,
    val name: String,
    val programType: ProgramType,
) {
    constructor(program: SdkProgram) : this(program.id, program.name, program.programType)
}
