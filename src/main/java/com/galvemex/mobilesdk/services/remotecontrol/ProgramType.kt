/*
 * A program is either fitted by the professional, or an optional program the app offers, which
 * the user adds to or removes from the devices; name is the fitted type it is built on.
 */
package com.galvemex.mobilesdk.services.remotecontrol

sealed class ProgramType {
    abstract val description: String

    data class Fitted(val type: FittedProgramType) : ProgramType() {
        override val description get() = type.name
    }

    data class OptionalApp(val name: String, val isAdded: Boolean) : ProgramType() {
        override val description get() = name
    }
}
