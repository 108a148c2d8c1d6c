package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection

import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.ProgramType

/**
 * Orders optional app programs for the program lists. The application layer's optional programs
 * carry no priority of their own, so their rank is their program type's place in [ProgramType]'s
 * declaration, then their instance number.
 */
class OapPriorityComparator : Comparator<OptionalAppProgram> {
    override fun compare(first: OptionalAppProgram, second: OptionalAppProgram): Int =
        compareValuesBy(first, second, { it.program.programInstanceKey.programType }, { it.program.programInstanceKey.instanceNumber })
}
