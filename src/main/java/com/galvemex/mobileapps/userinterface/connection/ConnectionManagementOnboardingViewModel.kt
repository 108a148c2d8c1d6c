/*
 * Backs the onboarding screen, which has no permissions to request and nothing to observe; its one
 * job is forwarding the continue tap to the connection-management workflow manager.
 */
package com.galvemex.mobileapps.userinterface.connection

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.connection.ConnectionManagementWorkflowManager
import javax.inject.Inject

internal class ConnectionManagementOnboardingViewModel @Inject constructor(
    private val connectionManagementWorkflowManager: ConnectionManagementWorkflowManager,
) : PermissionViewModelBase(), EmptyPermissionProvider {

    /**
     * Left empty because this view model has no data sources to watch.
     */
    override fun registerObservers() {
        // Not needed
    }

    override fun unregisterObservers() {
        // Not needed
    }

    fun onClickContinue() {
        connectionManagementWorkflowManager.onClickContinue()
    }
}
