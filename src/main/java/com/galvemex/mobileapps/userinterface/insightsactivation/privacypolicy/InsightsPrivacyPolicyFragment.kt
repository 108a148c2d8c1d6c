/*
 * The insights privacy policy screen, opened from the insights activation introduction: the
 * data-bound insights_activation_privacypolicy_fragment holds the policy text and the accept and
 * decline buttons (drawn in Compose inside its root). The view model is the app container's single
 * PrivacyPolicyViewModel, which keeps the answer.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.OptimaButton
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationPrivacypolicyFragmentBinding
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt_InsightsPrivacyPolicyFragment base injects this fragment in onAttach, once per instance
 * because of its injected flag, so injection is done before onCreate below runs.
 */
@AndroidEntryPoint
class InsightsPrivacyPolicyFragment : Hilt_InsightsPrivacyPolicyFragment<PrivacyPolicyViewModel>() {

    /**
     * Analytics report this screen under ManualScreenName.INSIGHTS, the same name as any other
     * screen that returns it.
     */
    override fun getManualScreenName() = ManualScreenName.INSIGHTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be assigned before the next line, which collects its
        // navigationEvents, and before onCreateView, whose button handlers are bound to it; every
        // fragment instance gets the same resolved instance, so the accepted answer outlives the
        // fragment.
        viewModel = ViewModelResolver.resolve(PrivacyPolicyViewModel::class.java)
        // Starts a collector on the fragment's lifecycleScope that runs while the fragment is
        // started, so the GoBack emitted by accept or decline pops this screen; a recreated
        // fragment starts its own collector in its own onCreate.
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated with attachToParent false, because the fragment manager attaches
        // the view returned at the end.
        val binding = InsightsActivationPrivacypolicyFragmentBinding.inflate(inflater, container, false)
        // The layout's root must be a ViewGroup, because it is cast here as the Compose view's
        // parent and again below, where the Compose view is added to it filling both dimensions.
        val content = optimaThemeComposeView(inflater, binding.root as ViewGroup) {
            // The background comes before verticalScroll and the padding after it, so the colour
            // fills the whole viewport while the 24dp inset scrolls along with the text.
            Column(
                Modifier
                    .background(LocalColors.current.background)
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp)
            ) {
                Text(stringResource(R.string.insights_privacy_policy_title), style = LocalTextStyle.current.title)
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.insights_privacy_policy_text), style = LocalTextStyle.current.descriptionMedium)
                Spacer(Modifier.height(24.dp))
                // Accepting sets isAccepted to true and emits GoBack, so the screen closes with
                // the answer recorded.
                OptimaButton(
                    text = stringResource(R.string.insights_activation_accept),
                    color = Colors.brandPrimaryColor,
                    onClick = viewModel::onAcceptButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Declining sets isAccepted back to false (also overriding an earlier accept) and
                // emits GoBack as well, so both buttons leave the screen.
                TextButton(onClick = viewModel::onDeclineButtonClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.insights_privacy_policy_decline))
                }
            }
        }
        (binding.root as ViewGroup).addView(
            content,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The root now holds the Compose content added above.
        return binding.root
    }
}
