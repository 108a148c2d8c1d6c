/*
 * Whether the user has opened a coach message of the history.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

enum class CoachHistoryStatus {
    Unread,
    Read,
}
