package com.galvemex.mobileapps.patientinsights

/** Tells which problem types may be reported for a listening situation. */
abstract class SituationProblemTypeMapper {
    abstract fun getProblemTypes(situation: Situation): ArrayList<ProblemType>
}
