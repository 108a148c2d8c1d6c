package com.galvemex.mobileapps.patientinsights

/** The problems a patient can name with a bad rating; which apply depends on the situation. */
enum class ProblemType {
    TOO_LOUD,
    TOO_SOFT,
    SPEECH_UNCLEAR,
    TOO_MUCH_NOISE,
    OWN_VOICE,
    WHISTLING,
    SOUND_QUALITY,
    BATTERY_DRAINS_FAST,
    CHARGING_FAILS,
    CONNECTION_LOST,
    OTHER
}
