/*
 * Stand-in for the native core's situation-to-problem mapping: the problems that can be named
 * for a listening situation. Battery and charging have their own problems; streaming and phone
 * calls add a lost connection to the hearing problems; every other situation has the hearing
 * problems; OTHER allows every problem.
 */
package com.galvemex.mobileapps.patientinsights

class NativeSituationProblemTypeMapper : SituationProblemTypeMapper() {
    override fun getProblemTypes(situation: Situation): ArrayList<ProblemType> = ArrayList(
        when (situation) {
            Situation.BATTERY_OR_CHARGING -> listOf(ProblemType.BATTERY_DRAINS_FAST, ProblemType.CHARGING_FAILS, ProblemType.OTHER)
            Situation.STREAMING_MEDIA, Situation.PHONE_CONVERSATION -> HEARING_PROBLEMS - ProblemType.OTHER + ProblemType.CONNECTION_LOST + ProblemType.OTHER
            Situation.OTHER -> ProblemType.entries
            else -> HEARING_PROBLEMS
        }
    )

    private companion object {
        val HEARING_PROBLEMS = listOf(ProblemType.TOO_LOUD, ProblemType.TOO_SOFT, ProblemType.SPEECH_UNCLEAR, ProblemType.TOO_MUCH_NOISE,
            ProblemType.OWN_VOICE, ProblemType.WHISTLING, ProblemType.SOUND_QUALITY, ProblemType.OTHER)
    }
}
