/*
 * The insights activation introduction, shown by the insights activation workflow once insights
 * are activated: its points are the app's texts, the privacy policy button opens the insights
 * privacy policy, and accept tells the workflow to go on (to the notification permission request).
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.view.View
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import javax.inject.Inject

class InsightsActivationViewModelImpl @Inject constructor(
    private val activityManager: ActivityManager,
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager,
) : InsightsActivationViewModel() {

    override fun getPointOneText(): String = text(R.string.insights_activation_point_one)

    override fun getPointTwoText(): String = text(R.string.insights_activation_point_two)

    override fun getPointThreeText(): String = text(R.string.insights_activation_point_three)

    override fun getPointFourText(): String = text(R.string.insights_activation_point_four)

    override fun onShowPrivacyPolicyButtonClicked(view: View) {
        navigate(R.id.navigation_insights_privacy_policy)
    }

    override fun onAcceptButtonClicked(view: View) {
        insightsActivationWorkflowManager.onNextButtonClick()
    }

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    private fun text(id: Int): String = activityManager.currentActivity.getString(id)
}
