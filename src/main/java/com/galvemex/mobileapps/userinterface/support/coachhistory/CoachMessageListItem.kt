/*
 * One entry of the coach history list: a coach message.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

data class CoachMessageListItem(val coachMessage: CoachMessageItem)
