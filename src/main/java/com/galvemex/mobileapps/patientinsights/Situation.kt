package com.galvemex.mobileapps.patientinsights

/** The listening situations a patient rating can be given for. */
enum class Situation {
    QUIET_CONVERSATION,
    WATCHING_TV,
    HEARING_CHILDREN,
    PHONE_CONVERSATION,
    IN_VEHICLE,
    IN_RESTAURANT,
    IN_MEETING,
    LISTENING_MUSIC,
    SOCIAL_ACTIVITIES,
    BATTERY_OR_CHARGING,
    STREAMING_MEDIA,
    OTHER
}
