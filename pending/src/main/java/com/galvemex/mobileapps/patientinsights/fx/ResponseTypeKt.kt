package com.galvemex.mobileapps.patientinsights.fx

/**
 * Case-insensitive match on type; null or unmatched input gives UNKNOWN.
 */
fun String?.toResponseType(): ResponseType {
    for (responseType in ResponseType.values()) {
        if (responseType.type.toUpperCase() == this?.toUpperCase()) {
            return responseType
        }
    }

    return ResponseType.UNKNOWN
}
