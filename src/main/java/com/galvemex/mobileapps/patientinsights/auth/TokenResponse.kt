package com.galvemex.mobileapps.patientinsights.auth

/** A token of the identity service; "tokenType accessToken" is the Authorization header's value. */
data class TokenResponse(val accessToken: String, val tokenType: String, val expiresInSeconds: Long)
