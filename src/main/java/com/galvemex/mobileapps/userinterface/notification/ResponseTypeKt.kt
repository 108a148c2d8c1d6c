@file:JvmName("ResponseTypeKt")

package com.galvemex.mobileapps.userinterface.notification

/**
 * Converts the receiver [String] to a [ResponseType] instance.
 *
 * @return The captured [String] as [ResponseType], or `null` if the receiver is `null`.
 * @throws IllegalArgumentException If the `String` does not contain the name of an `enum`'s constant.
 */
fun String?.toResponseType(): ResponseType? = this?.let { ResponseType.valueOf(it) }
