/*
 * Keeps, in one process-wide object, the list of listening environments offered for rating, each
 * one pairing a Situation with its picture. The list is filled once, in the order below, when the
 * object is first used.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.userinterface.R

object RatingUtility {

    /**
     * The list is public and mutable, so a change made by any caller is seen by every later
     * reader, and nothing here refills it.
     */
    var environments: MutableList<Environment> = ArrayList()

    /**
     * This init block runs after the field initializer above it, because they run in the order
     * they appear; if it came first, environments would not yet exist when it is filled.
     */
    init {
        initializeEnvironments()
    }

    /**
     * The order of these calls is the order of the list, with OTHER added last.
     */
    private fun initializeEnvironments() {
        environments.add(Environment(Situation.QUIET_CONVERSATION, R.drawable.ratingenvironment_quietconversation))
        environments.add(Environment(Situation.WATCHING_TV, R.drawable.ratingenvironment_tv))
        environments.add(Environment(Situation.HEARING_CHILDREN, R.drawable.ratingenvironment_hearingchildren))
        environments.add(Environment(Situation.PHONE_CONVERSATION, R.drawable.ratingenvironment_talkingphone))
        environments.add(Environment(Situation.IN_VEHICLE, R.drawable.ratingenvironment_car))
        environments.add(Environment(Situation.IN_RESTAURANT, R.drawable.ratingenvironment_restaurant))
        environments.add(Environment(Situation.IN_MEETING, R.drawable.ratingenvironment_meetings))
        environments.add(Environment(Situation.LISTENING_MUSIC, R.drawable.ratingenvironment_music))
        environments.add(Environment(Situation.SOCIAL_ACTIVITIES, R.drawable.ratingenvironment_socialactivities))
        environments.add(Environment(Situation.BATTERY_OR_CHARGING, R.drawable.ratingenvironment_batterycharging))
        environments.add(Environment(Situation.STREAMING_MEDIA, R.drawable.ratingenvironment_streamingmedia))
        environments.add(Environment(Situation.OTHER, R.drawable.ratingenvironment_other))
    }
}
