/*
 * Keeps the "app_mode" analytics user property in step with the app mode AppModeManager publishes.
 * A mode without a property value (NOT_SPECIFIED) leaves the property as it was.
 */
package com.galvemex.mobileapps.userinterface.appmode

import kotlinx.coroutines.flow.FlowCollector

internal class UserPropertyCollector(private val appModeManager: AppModeManager) : FlowCollector<AppMode> {
    override suspend fun emit(value: AppMode) {
        val propertyValue = appModeManager.getUserPropertyValue(value) ?: return
        appModeManager.analyticsLogger.setUserProperty("app_mode", propertyValue)
    }
}
