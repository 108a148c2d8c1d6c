/*
 * Shows the no-connection screen. onCreate reads the back destination from the fragment arguments,
 * builds the view model through its assisted factory and starts forwarding its navigation events.
 * onCreateView then inflates the data-bound layout and passes the binding to the view model before
 * binding it. The companion builds the navigation event that other screens emit to open this
 * fragment, and it stores the destination under the same argument key the fragment reads.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.NoconnectionFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NoConnectionFragment : Hilt_NoConnectionFragment<NoConnectionsViewModel>() {

    @Inject
    lateinit var noConnectionsViewModelFactory: NoConnectionsViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The view model is created here because onCreateView uses it, so it must already exist
        // when the view is inflated.
        viewModel = noConnectionsViewModelFactory.create(getBackDestinationId())

        processNavigationEvents(viewModel)
    }

    private fun getBackDestinationId(): Int? {

        // Bundle.getInt returns 0 when the key is missing or holds null, so 0 means "no
        // destination". A real destination id of 0 would also come back as null.
        return arguments?.getInt(BACK_NAVIGATION_ID)?.let { if (it == 0) null else it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<NoconnectionFragmentBinding>(
            inflater, R.layout.noconnection_fragment, container, false
        )

        // initializeViews must run before the view model is started, otherwise its start throws.
        viewModel.initializeViews(binding)
        binding.viewModel = viewModel

        return binding.root
    }

    companion object {

        private const val BACK_NAVIGATION_ID = "back_navigation_id"

        fun createNavigationEvent(destination: Int?): NavigationEvent.NavigateWithBundle {

            val navigationId = R.id.navigation_no_connection
            // A null destination is stored as null and read back by getBackDestinationId as 0,
            // which then becomes null again.
            val bundle = bundleOf(BACK_NAVIGATION_ID to destination)

            // Single top: the screen is never stacked on itself
            return NavigationEvent.NavigateWithBundle(navigationId, bundle, singleTop = true)
        }
    }
}
