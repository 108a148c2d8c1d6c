/*
 * Shows the details of one Environment chosen on another screen. createNavigationEvent puts the
 * Environment into a bundle under ENVIRONMENT_KEY, and the environment getter reads it back from
 * the fragment arguments when the Compose content is built. onCreate must run before onCreateView,
 * because it hands the injected view model to the base class and starts navigation event handling.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Environment
import com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation.UsageDetailsViewModel
import com.galvemex.mobileapps.userinterface.usage.lifestyle.ui.UsageDetailsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UsageDetailsFragment : Hilt_UsageDetailsFragment<UsageDetailsViewModel>() {

    @Inject
    lateinit var usageDetailsViewModel: UsageDetailsViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.LIFESTYLE_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class keeps the view model in viewModel, so it is set from the injected
        // instance before processNavigationEvents uses it.
        viewModel = usageDetailsViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = optimaThemeComposeView(inflater, container) {
        UsageDetailsScreen(environment)
    }

    /**
     * Read again on every access, not cached. If the arguments are null or hold no Environment
     * under the key, null is cast to the non-null type and throws. So the fragment has to be
     * opened with the bundle built by createNavigationEvent.
     */
    private val environment: Environment
        get() = arguments?.let { BundleCompat.getParcelable(it, ENVIRONMENT_KEY, Environment::class.java) } as Environment

    companion object {
        private const val ENVIRONMENT_KEY = "environment"

        val navigationObject = NavigationObject(
            nameResourceId = R.string.navigation_title_lifestyle,
        )

        /**
         * Uses the same ENVIRONMENT_KEY that the environment getter reads, so the two must stay
         * matched.
         */
        fun createNavigationEvent(environment: Environment) = NavigationEvent.NavigateWithBundle(
            destinationId = R.id.navigation_lifestyle_details,
            destinationBundle = bundleOf(ENVIRONMENT_KEY to environment)
        )
    }

}
