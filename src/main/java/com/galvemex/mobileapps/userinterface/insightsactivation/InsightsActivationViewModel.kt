/*
 * View model of the insights activation introduction (the data-bound insights_activation_fragment):
 * the four points that tell what insights offer, a button to read the insights privacy policy and
 * one to accept and go on. InsightsActivationViewModelImpl is the app's implementation.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.view.View
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase

abstract class InsightsActivationViewModel : NavigationViewModelBase(), EmptyPermissionProvider {
    abstract fun getPointOneText(): String
    abstract fun getPointTwoText(): String
    abstract fun getPointThreeText(): String
    abstract fun getPointFourText(): String

    abstract fun onShowPrivacyPolicyButtonClicked(view: View)
    abstract fun onAcceptButtonClicked(view: View)
}
