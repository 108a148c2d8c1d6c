/*
 * Translates the SDK HTTP status enum into the platform-abstraction status enum, each constant to
 * the constant of the same name. The when is exhaustive, so a status added to the SDK breaks
 * compilation until it is mapped here.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.platformabstraction.web.HttpStatusCode as HttpStatusCodeSdk

fun HttpStatusCodeSdk.toHttpStatusCode(): HttpStatusCode {
    return when (this) {
        HttpStatusCodeSdk.OK -> HttpStatusCode.OK
        HttpStatusCodeSdk.MULTIPLE_CHOICES -> HttpStatusCode.MULTIPLE_CHOICES
        HttpStatusCodeSdk.MOVED_PERMANENTLY -> HttpStatusCode.MOVED_PERMANENTLY
        HttpStatusCodeSdk.BAD_REQUEST -> HttpStatusCode.BAD_REQUEST
        HttpStatusCodeSdk.UNAUTHORIZED -> HttpStatusCode.UNAUTHORIZED
        HttpStatusCodeSdk.NOT_FOUND -> HttpStatusCode.NOT_FOUND
        HttpStatusCodeSdk.METHOD_NOT_ALLOWED -> HttpStatusCode.METHOD_NOT_ALLOWED
        HttpStatusCodeSdk.FORBIDDEN -> HttpStatusCode.FORBIDDEN
        HttpStatusCodeSdk.CONFLICT -> HttpStatusCode.CONFLICT
        HttpStatusCodeSdk.PAYLOAD_TOO_LARGE -> HttpStatusCode.PAYLOAD_TOO_LARGE
        // UNSPECIFIED maps to its own value rather than being folded into another status, so
        // callers can tell it apart from the named codes.
        HttpStatusCodeSdk.UNSPECIFIED -> HttpStatusCode.UNSPECIFIED
    }
}
