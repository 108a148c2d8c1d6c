/*
 * Links the notification permission screen to the insights activation workflow. Every permission
 * outcome, granted or not, becomes a next-button click on the workflow manager. It provides no
 * permissions of its own and observes nothing, so both observer hooks are empty.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import javax.inject.Inject

/**
 * ViewModel for the notification permission screen; continues the
 * insights activation workflow once the permission request is handled.
 *
 */
class NotificationsPermissionViewModel @Inject constructor(
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager
) : PermissionViewModelBase(), EmptyPermissionProvider {

    fun onNotificationPermissionRequestResult() {
        insightsActivationWorkflowManager.onNextButtonClick()
    }

    override fun registerObservers() {}

    override fun unregisterObservers() {}
}
