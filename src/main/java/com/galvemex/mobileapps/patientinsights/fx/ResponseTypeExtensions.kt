package com.galvemex.mobileapps.patientinsights.fx

/**
 * Matches ignoring case, so "asyncds" gives ASYNC_DS; null or unmatched text gives UNKNOWN.
 */
fun String?.toResponseType(): ResponseType {
    for (responseType in ResponseType.values()) {
        if (responseType.type.uppercase() == this?.uppercase()) {
            return responseType
        }
    }

    return ResponseType.UNKNOWN
}
