/*
 * The user's answer to whether a coach message helped.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

enum class CoachFeedback {
    Positive,
    Negative,
}
