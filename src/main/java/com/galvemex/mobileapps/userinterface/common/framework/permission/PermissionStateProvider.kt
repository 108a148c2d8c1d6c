/*
 * The app-wide state of each permission use as a StateFlow: it starts from what the system says
 * and follows every answer that a screen's request reports.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionStateProvider @Inject constructor(permissionCheckHelper: PermissionCheckHelper) {
    private val states = PermissionUse.entries.associateWith {
        MutableStateFlow(permissionCheckHelper.isPermissionGranted(it))
    }

    fun getPermissionStatesFlow(): Map<PermissionUse, StateFlow<Boolean>> = states

    fun setPermissionState(permissionUse: PermissionUse, granted: Boolean) {
        states.getValue(permissionUse).value = granted
    }
}
