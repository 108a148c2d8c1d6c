package com.galvemex.mobileapps.patientinsights.fx

/** What the user did with a coach notification; type is the name the service uses. */
enum class ActionType(val type: String) {
    INTERACT("Interact")
}
