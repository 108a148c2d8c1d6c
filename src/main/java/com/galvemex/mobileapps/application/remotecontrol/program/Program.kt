/*
 * A program of the devices as the app keeps it: slot id, name (the user's name, empty when not
 * renamed), type, and the streaming source it plays when it is a streaming program.
 */
package com.galvemex.mobileapps.application.remotecontrol.program

import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo
import com.galvemex.mobilesdk.services.remotecontrol.Program as SdkProgram

data class Program(
    val id: Int,
    val name: String,
    val programType: ProgramType,
    val streamingSourceInfo: StreamingSourceInfo? = null,
) {
    constructor(program: SdkProgram) : this(program.id, program.name, program.programType, program.streamingSourceInfo)

    /**
     * The name the user gave the program; empty when it was not renamed (the screens then show the
     * translated name of its type). The devices report an unrenamed program under its type's
     * description, which counts as not renamed.
     */
    val customName: String get() = if (name == programType.description) "" else name

    /** Whether the program is an optional app program (one the user can add or remove). */
    val isOptional: Boolean get() = programType is ProgramType.OptionalApp
}
