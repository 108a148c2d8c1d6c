/*
 * Thrown where an SDK call fails synchronously, or where a coroutine adapter turns a Failure into
 * an exception.
 */
package com.galvemex.mobilesdk.common

class SMException(val errorResponse: SMError) : Exception(errorResponse.description)
