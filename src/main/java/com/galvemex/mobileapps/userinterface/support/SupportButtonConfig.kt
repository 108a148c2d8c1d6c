/*
 * Contract for which optional buttons the support screen shows.
 */
package com.galvemex.mobileapps.userinterface.support

interface SupportButtonConfig {
    val showVideos: Boolean
    val showCoach: Boolean
}
