/*
 * A value read from a left and a right device. synchronizedValue is the value both sides share:
 * the one side's value when only one is present, null when the two differ.
 */
package com.galvemex.logandevicesupport.utilities

data class SideRelatedPair<T>(val left: T?, val right: T?) {
    val synchronizedValue: T?
        get() = when {
            left == null -> right
            right == null || left == right -> left
            else -> null
        }
}
