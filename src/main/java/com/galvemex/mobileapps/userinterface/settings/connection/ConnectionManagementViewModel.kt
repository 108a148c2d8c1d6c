/*
 * Backs the connection-management screen by delegating every StayConnectedState member to the
 * injected state. It overrides only the setter, so each change is also reported to analytics. The
 * permission base's observer hooks stay empty because nothing here is observed.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import javax.inject.Inject

class ConnectionManagementViewModel @Inject constructor (
    private val stayConnectedState: StayConnectedState,
    private val analyticsLogger: AnalyticsLogger
) : PermissionViewModelBase(), EmptyPermissionProvider, StayConnectedState by stayConnectedState {

    override fun registerObservers() {
        // Nothing to do here.
    }

    override fun unregisterObservers() {
        // Nothing to do here.
    }

    /**
     * Stores the value first, then logs it. A null value still reaches the state but produces no
     * analytics event.
     */
    override fun setStayConnectedEnabled(enabled: Boolean?) {
        stayConnectedState.setStayConnectedEnabled(enabled)
        logStayConnectedChange(enabled)
    }

    private fun logStayConnectedChange(enabled: Boolean?) {
        if (enabled == null) return
        analyticsLogger.logEvent(
            Event.stayConnectedChange,
            analyticsLogger.makeEventBuilder().apply {
                // For example, true logs connectionStatus as "EnableStayConnected" and false logs
                // "DisableStayConnected".
                withString(
                    Parameter.connectionStatus,
                    if (enabled) "EnableStayConnected" else "DisableStayConnected"
                )
            }
        )
    }

}
