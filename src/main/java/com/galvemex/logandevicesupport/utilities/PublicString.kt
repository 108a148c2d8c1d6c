/*
 * Marks a log message as public, i.e. free of personal data, so the privacy logger may write it.
 */
package com.galvemex.logandevicesupport.utilities

@JvmInline
value class PublicString(val value: String) {
    override fun toString(): String = value
}

fun String.toPublic(): PublicString = PublicString(this)
