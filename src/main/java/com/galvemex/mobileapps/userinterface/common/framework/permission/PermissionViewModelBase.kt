/*
 * A view model whose screen asks for runtime permissions: the fragment registers its observers when
 * the blocking permissions are granted and unregisters them when the screen pauses, and reports
 * each request's answer.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

abstract class PermissionViewModelBase : ViewModelBase() {
    abstract fun registerObservers()
    abstract fun unregisterObservers()
    open fun permissionGranted() {}
    open fun permissionDenied() {}
}
