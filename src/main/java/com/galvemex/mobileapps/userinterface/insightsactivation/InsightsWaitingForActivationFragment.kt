/*
 * The onboarding's screen while Insights is being activated for the paired hearing devices: a
 * progress indicator (WaitingForActivationScreen) until the Insights activation workflow shows its
 * result or goes on. It has no view model: the workflow leaves it by itself.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.WaitingForActivationScreen

class InsightsWaitingForActivationFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        WaitingForActivationScreen()
    }
}
