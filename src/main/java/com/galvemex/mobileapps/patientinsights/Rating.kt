package com.galvemex.mobileapps.patientinsights

/** The user's verdict on how the hearing devices did in a listening situation. */
enum class Rating {
    GOOD,
    BAD
}
