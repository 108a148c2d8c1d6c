/*
 * A view model names the permission uses its screen needs, with what to do while each is missing.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

interface PermissionProvider {
    fun getPermissionList(): Map<PermissionUse, MissingPermissionAction>
}

/** A screen that needs no permission. */
interface EmptyPermissionProvider : PermissionProvider {
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> = emptyMap()
}

/**
 * A screen that asks for the Bluetooth connect permission when it starts but works (without the
 * devices) while it is missing.
 */
interface BluetoothConnectRequestProvider : PermissionProvider {
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        mapOf(PermissionUse.CONNECT to MissingPermissionAction(true, false, false))
}

/**
 * As [BluetoothConnectRequestProvider], and the missing-permission dialog follows a final denial.
 */
interface BluetoothConnectRequestWithMissingDialogProvider : PermissionProvider {
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        mapOf(PermissionUse.CONNECT to MissingPermissionAction(true, true, false))
}

/**
 * A screen that talks to the devices: it asks for the connect permission when it starts, shows the
 * missing-permission dialog after a final denial, and registers its observers only once granted.
 */
interface BluetoothConnectRequiredProvider : PermissionProvider {
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        mapOf(PermissionUse.CONNECT to MissingPermissionAction(true, true, true))
}
