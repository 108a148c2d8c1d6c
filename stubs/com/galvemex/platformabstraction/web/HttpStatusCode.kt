/*
 * Stand-in for the platform-abstraction SDK library (not available here): the HTTP statuses the
 * SDK names, each with its numeric code; any other code is UNSPECIFIED.
 */
package com.galvemex.platformabstraction.web

enum class HttpStatusCode(val code: Int) {
    OK(200),
    MULTIPLE_CHOICES(300),
    MOVED_PERMANENTLY(301),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    METHOD_NOT_ALLOWED(405),
    FORBIDDEN(403),
    CONFLICT(409),
    PAYLOAD_TOO_LARGE(413),
    UNSPECIFIED(-1);

    companion object {
        fun fromCode(code: Int): HttpStatusCode = entries.firstOrNull { it.code == code } ?: UNSPECIFIED
    }
}
