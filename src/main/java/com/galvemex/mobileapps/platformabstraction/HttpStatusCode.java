package com.galvemex.mobileapps.platformabstraction;

/**
 * Status of an HTTP response; UNSPECIFIED stands for any status without a constant of its own.
 */
public enum HttpStatusCode {
    OK,
    MULTIPLE_CHOICES,
    MOVED_PERMANENTLY,
    BAD_REQUEST,
    UNAUTHORIZED,
    NOT_FOUND,
    METHOD_NOT_ALLOWED,
    FORBIDDEN,
    CONFLICT,
    PAYLOAD_TOO_LARGE,
    UNSPECIFIED
}
