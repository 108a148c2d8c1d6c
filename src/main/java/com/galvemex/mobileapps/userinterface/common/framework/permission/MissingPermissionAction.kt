/*
 * What a screen does about a permission use: request it on its own when the screen starts, show
 * the missing-permission dialog after a final denial, and whether the view model's observers wait
 * until it is granted.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

data class MissingPermissionAction(
    val requestPermissionAutomatically: Boolean,
    val showDialog: Boolean,
    val blocksRegistration: Boolean,
)
