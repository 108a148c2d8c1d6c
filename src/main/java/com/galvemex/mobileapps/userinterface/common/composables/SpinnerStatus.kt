/*
 * What a progress spinner shows: nothing, a running animation, a success mark or an error mark.
 */
package com.galvemex.mobileapps.userinterface.common.composables

enum class SpinnerStatus {
    NONE,
    ANIMATING,
    SUCCESS,
    ERROR
}
