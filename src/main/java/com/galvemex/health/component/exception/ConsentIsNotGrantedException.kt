package com.galvemex.health.component.exception

/**
 * Thrown when the user has not granted the consent that an operation on health data needs.
 */
class ConsentIsNotGrantedException(message: String = "Consent is not granted") : Exception(message)
