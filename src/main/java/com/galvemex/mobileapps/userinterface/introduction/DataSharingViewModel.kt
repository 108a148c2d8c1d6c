/*
 * The introduction's data sharing screen: accepting it goes on to the introduction's next screen
 * (after the last one, the onboarding's next step), going back returns to the screen before.
 */
package com.galvemex.mobileapps.userinterface.introduction

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

class DataSharingViewModel(private val introductionWorkflowManager: IntroductionWorkflowManager) : ViewModelBase() {

    fun onAcceptClicked() = introductionWorkflowManager.onFdaWarningAccepted()

    override fun backPressed(): Boolean {
        introductionWorkflowManager.onPreviousButtonClick()
        return true
    }
}
